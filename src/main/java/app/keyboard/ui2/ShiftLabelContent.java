/*
 * Draws the shift label: the arrow icon from KeyboardUtils, passed through O.D0_2.a with the 20
 * given to c_2.k and iconColor. Its text comes from shiftState. ShiftKey builds one per call with
 * its label color, and k does the drawing.
 */
package app.keyboard.ui2;

import app.quicknote2.KeyboardUtils;

public final class ShiftLabelContent implements C3.d_2 {
    public final LockState shiftState;
    public final long iconColor;

    public ShiftLabelContent(LockState shiftState, long iconColor) {
        this.shiftState = shiftState;
        this.iconColor = iconColor;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        // When the low two bits equal 2 and composer.E() returns true, control goes to
        // composer.S() and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            q0.f_2 arrowUpwardIcon = KeyboardUtils.getArrowUpwardIcon();
            // Ordinals 0, 1 and 2 each get their own text, and any other ordinal throws. A new
            // LockState constant therefore needs a case here too.
            int ordinal = shiftState.ordinal();
            String string;
            if (ordinal == 0) {
                string = "Shift";
            } else {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new F1.v_2(0);
                    }
                    string = "Shift locked (caps lock)";
                } else {
                    string = "Shift (next letter uppercase)";
                }
            }
            // The chosen string is O.D0_2.a's second argument and is not drawn by any other call
            // here.
            O.D0_2.a(
                arrowUpwardIcon, string,
                androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 20),
                iconColor, composer, 384, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
