package ui;

import app.quicknote2.AppLockAuthenticator;
import app.quicknote2.PendingNoteAction;
import app.quicknote2.UiAction;

import kotlin.jvm.functions.Function1;

/**
 * The locked screen's guarded-action runner (kind 10; QuickNoteContent provides it as
 * localRefreshAction to the screens under the lock): with the lock off the action runs at once;
 * else it waits in actionState under a Manage request, which authenticationGate verifies when due
 * and then runs through StateSetter kind 13. A request already pending is not overwritten.
 */
public final class RefreshActionLambda implements Function1 {
    public final int kind;
    public final R.Z_2 pendingState;
    public final AppLockAuthenticator authenticator;
    public final R.Z_2 actionState;

    public RefreshActionLambda(R.Z_2 pendingState, AppLockAuthenticator authenticator, R.Z_2 actionState, int kind) {
        this.kind = kind;
        this.pendingState = pendingState;
        this.authenticator = authenticator;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object value) {
        C3.a_2 action = (C3.a_2) value;
        D3.l_2.f(action, "it");
        if (!((Boolean) this.authenticator.lockState.getValue())) {
            action.b();
        } else if (this.pendingState.getValue() == null) {
            this.actionState.setValue(action);
            this.pendingState.setValue(new PendingNoteAction(UiAction.Manage, null, null, null, 14));
        }
        return kotlin.Unit.INSTANCE;
    }
}
