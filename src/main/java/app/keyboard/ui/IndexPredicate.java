/*
 * Function wrapper that forwards an integer index to the moveCandidateWindow action of the
 * captured SurfaceActions and returns its Boolean answer.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

public final class IndexPredicate implements Function1 {
    public final SurfaceActions actions;
    public final int variant;

    public IndexPredicate(SurfaceActions surfaceActions, int i) {
        this.variant = i;
        this.actions = surfaceActions;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer. Both variant branches make the same call.
        Integer index = (Integer) obj;
        switch (this.variant) {
            case 0:
                return (Boolean) this.actions.moveCandidateWindow.invoke(index);
            default:
                return (Boolean) this.actions.moveCandidateWindow.invoke(index);
        }
    }
}
