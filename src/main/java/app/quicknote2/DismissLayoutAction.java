/*
 * Clears the pending-action state to null, then passes the captured PendingNoteAction to whichever
 * Function1 the callback state holds at call time. QuickNoteActionCoroutine builds one instance
 * with variant 0 and its onSave state, and another with variant 1 and its onOpen state.
 */
package app.quicknote2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissLayoutAction implements Function0 {
    public final int variant;
    public final PendingNoteAction pendingNoteAction;
    public final R.Z_2 callbackState;
    public final R.Z_2 pendingState;

    public DismissLayoutAction(R.Z_2 mutableState, PendingNoteAction pendingNoteAction, R.Z_2 callbackState, int i) {
        this.variant = i;
        this.pendingState = mutableState;
        this.pendingNoteAction = pendingNoteAction;
        this.callbackState = callbackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PendingNoteAction pendingNoteAction = this.pendingNoteAction;
        R.Q0_2 callbackState = this.callbackState;
        R.Z_2 mutableState = this.pendingState;
        // Both branches do the same work; variant only tells the two instances apart.
        switch (this.variant) {
            case 0:
                {
                    // Clearing comes first, so QuickNoteActionCoroutine, which returns early on a
                    // null pending value, no longer finds this action.
                    mutableState.setValue(null);
                    A.w_2 style = AuthenticationKt.defaultSpec;
                    ((Function1) callbackState.getValue()).invoke(pendingNoteAction);
                    return Unit.INSTANCE;
                }
            default:
                {
                    mutableState.setValue(null);
                    A.w_2 style = AuthenticationKt.defaultSpec;
                    ((Function1) callbackState.getValue()).invoke(pendingNoteAction);
                    return Unit.INSTANCE;
                }
        }
    }
}
