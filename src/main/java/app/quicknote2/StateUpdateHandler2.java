package app.quicknote2;

import kotlin.jvm.functions.Function1;

/**
 * The locked screen's cancel handler (QuickNoteContent hands it to authenticationGate beside the
 * success handler, StateSetter kind 13): a guarded action waiting in actionState is dropped; a
 * cancelled Unlock marks the prompt dismissed, so UnlockWhenResumed queues no new one, and leaves
 * the screen through the resolved onBack.
 */
public final class StateUpdateHandler2 implements Function1 {
    public final int kind;
    public final R.Z_2 dismissedState;
    public final R.Z_2 actionState;
    public final R.Z_2 onBackState;

    public StateUpdateHandler2(R.Z_2 dismissedState, R.Z_2 actionState, R.Z_2 onBackState, int kind) {
        this.kind = kind;
        this.dismissedState = dismissedState;
        this.actionState = actionState;
        this.onBackState = onBackState;
    }

    @Override
    public final Object invoke(Object value) {
        PendingNoteAction action = (PendingNoteAction) value;
        D3.l_2.f(action, "it");
        this.actionState.setValue(null);
        if (action.kind == UiAction.Unlock) {
            this.dismissedState.setValue(Boolean.TRUE);
            ((C3.a_2) this.onBackState.getValue()).b();
        }
        return kotlin.Unit.INSTANCE;
    }
}
