/*
 * Draws a single icon action using the keyboard-arrow-down vector, the label 展开符号面板 and the stored
 * width, through CandidateLayouts.actionIcon. Its click action is a NavigationAction built from
 * onSelect and config with code 28 and kept across calls.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

import app.quicknote2.KeyboardUtils;

public final class MenuPanelContent implements C3.d_2 {

    public final Function1 onSelect;
    public final SurfaceActions config;
    public final float width;

    public MenuPanelContent(Function1 function1, SurfaceActions config, float f) {
        this.onSelect = function1;
        this.config = config;
        this.width = f;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 Composer = (R.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Only the low two bits of the mask are checked. A value of 2 together with Composer.E()
        // true skips drawing through Composer.S(), while 0, 1 or 3 always draws.
        if ((intValue & 3) == 2 && Composer.E()) {
            Composer.S();
        } else {
            q0.f_2 vector = KeyboardUtils.getKeyboardArrowDownIcon();
            Composer.Y(189651278);
            Function1 toolbarLabel = this.onSelect;
            boolean changed = Composer.g(toolbarLabel);
            SurfaceActions config = this.config;
            boolean changed1 = changed | Composer.g(config);

            Object value = Composer.O();
            // The action is rebuilt only when onSelect or config changed, or when the stored value
            // is R.l_2.a. Otherwise the earlier action object is reused.
            if (changed1 || value == R.l_2.a) {
                value = new NavigationAction(toolbarLabel, config, 28);
                Composer.i0(value);
            }
            final C3.a_2 action = (C3.a_2) value;

            Composer.q(false);
            CandidateLayouts.actionIcon(vector, "展开符号面板", action, this.width, null, Composer, 48, 16);
        }
        return kotlin.Unit.INSTANCE;
    }
}
