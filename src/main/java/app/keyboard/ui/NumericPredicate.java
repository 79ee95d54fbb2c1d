/*
 * Zero-argument callback that passes the captured InputMethod to the selectChineseLayout action
 * and returns its Boolean result.
 */
package app.keyboard.ui;

import app.ime.InputMethod;
import callbacks.ActionCallback;

public final class NumericPredicate implements ActionCallback {
    public final SurfaceActions actions;
    public final InputMethod inputMethod;
    public final int variant;

    public NumericPredicate(SurfaceActions surfaceActions, InputMethod inputMethod, int i) {
        this.variant = i;
        this.actions = surfaceActions;
        this.inputMethod = inputMethod;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical call, so the variant does not change the outcome. The
        // cast requires the action to return a Boolean.
        switch (this.variant) {
            case 0:
                return (Boolean) this.actions.selectChineseLayout.invoke(this.inputMethod);
            default:
                return (Boolean) this.actions.selectChineseLayout.invoke(this.inputMethod);
        }
    }
}
