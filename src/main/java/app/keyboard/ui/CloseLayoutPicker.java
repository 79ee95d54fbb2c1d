/*
 * Shared singleton composable lambda that, unless the call is skipped, draws the close icon with a
 * layout-picker description, tinted in the keyboard surface color.
 */
package app.keyboard.ui;

import app.keyboard.ui2.KeyColors;
import app.voiceinput.QuickNoteUiKt;

public final class CloseLayoutPicker implements C3.d_2 {
    public static final CloseLayoutPicker INSTANCE = new CloseLayoutPicker();

    @Override
    public final Object k(Object composerObj, Object changedFlags) {
        R.p_2 composer = (R.p_2) composerObj;
        // Skip path: when the low two flag bits equal 2 and composer.E() is true, only S() runs
        // and nothing is drawn.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.E()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }
        O.D0_2.a(QuickNoteUiKt.getCloseIcon(), "关闭布局选择", null, KeyColors.surfaceColor(composer), composer, 48, 4);
        return kotlin.Unit.INSTANCE;
    }
}
