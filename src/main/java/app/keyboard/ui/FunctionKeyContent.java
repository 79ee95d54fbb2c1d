/*
 * Holds a function key's style, colour and label. Each k call either takes the composer's skip
 * branch or hands the label, the colour and a size chosen from the style to O.e3_2.b.
 */
package app.keyboard.ui;

import app.keyboard.ui2.ButtonVariant;

/** A function key's face: its label in the given colour, a size smaller than a letter key's. */
public final class FunctionKeyContent implements C3.d_2 {
    public final ButtonVariant style;
    public final long contentColor;
    public final String label;

    public FunctionKeyContent(ButtonVariant style, long contentColor, String label) {
        this.style = style;
        this.contentColor = contentColor;
        this.label = label;
    }

    @Override
    public final Object k(Object composerObj, Object changedFlags) {
        R.p_2 composer = (R.p_2) composerObj;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            // The size is 18 only for ButtonVariant.Char, while Function and Action both get 15,
            // so a Function key's label goes in at 15.
            O.e3_2.b(this.label, null, this.contentColor, W2.A0_2.v(this.style == ButtonVariant.Char ? 18 : 15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }
}
