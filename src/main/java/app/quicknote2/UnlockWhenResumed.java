/*
 * Coroutine block that posts an unlock request when the screen is ready for it. o sets
 * pendingRequest to a PendingNoteAction for UiAction.Unlock only if isDismissed holds false,
 * isActive is true, the lifecycle state is RESUMED and no request is already pending. m builds a
 * fresh copy bound to a new continuation, and k runs that copy's o with Unit.
 */
package app.quicknote2;

public final class UnlockWhenResumed extends u3.i_2 implements C3.d_2 {
    public final boolean isActive;
    public final R.Z_2 pendingRequest;
    public final R.Z_2 isDismissed;
    public final R.Z_2 lifecycleState;

    public UnlockWhenResumed(boolean isActive, R.Z_2 pendingRequest, R.Z_2 isDismissed, R.Z_2 lifecycleState,
            s3.d_2 continuation) {
        super(2, continuation);
        this.isActive = isActive;
        this.pendingRequest = pendingRequest;
        this.isDismissed = isDismissed;
        this.lifecycleState = lifecycleState;
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        // Each start works on its own new instance from m, while every copy shares the same state
        // holders.
        UnlockWhenResumed lambda = (UnlockWhenResumed) m((O3.u_2) scope, (s3.d_2) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object value, s3.d_2 continuation) {
        R.Z_2 lifecycleState = this.lifecycleState;
        R.Z_2 pendingRequest = this.pendingRequest;
        return new UnlockWhenResumed(isActive, pendingRequest, isDismissed, lifecycleState, continuation);
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        R.R0_2 lockLocal = QuickNoteScreenKt.defaultOnBack;
        if (!(Boolean) isDismissed.getValue() && isActive
                && (androidx.lifecycle.o_2) lifecycleState.getValue() == androidx.lifecycle.o_2.RESUMED) {
            R.Z_2 pendingRequest = this.pendingRequest;
            // An existing pending request is left untouched, so this block never overwrites
            // another action.
            if (pendingRequest.getValue() == null) {
                pendingRequest.setValue(new PendingNoteAction(UiAction.Unlock, null, null, null, 14));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
