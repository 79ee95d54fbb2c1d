/*
 * Holds a two-symbol key's secondary and primary symbols. Each k call either returns early through
 * the composer's skip branch, or reads the key content colour once and passes both symbols,
 * secondary first, within one ScreenTree column block.
 */
package app.keyboard.ui;

import app.keyboard.ui2.KeyColors;

/**
 * A two-symbol key's face: the swipe-up symbol small and faded above the tapped symbol, in a column.
 */
public final class PunctuationContent implements C3.d_2 {
    public final String secondary;
    public final int kind;
    public final String primary;

    public PunctuationContent(String secondary, int kind, String primary) {
        this.secondary = secondary;
        this.kind = kind;
        this.primary = primary;
    }

    @Override
    public final Object k(Object composerObj, Object changedFlags) {
        R.p_2 composer = (R.p_2) composerObj;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.E()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }
        // Read once so both symbols share one base colour: the secondary gets k0.t_2.b(0.5f,
        // color) at size 10, and the primary gets color itself at size 18.
        long color = KeyColors.contentColor(composer);
        androidx.compose.runtime.ScreenTree.within("column", () -> {
            O.e3_2.b(this.secondary, null, k0.t_2.b(0.5f, color), W2.A0_2.v(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            O.e3_2.b(this.primary, null, color, W2.A0_2.v(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        });
        return kotlin.Unit.INSTANCE;
    }
}
