package app.asr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The nine-grid keyboard's event handler (NineGridKt builds it as kind 3 with the two tap callbacks and the idle
 * symbol panel's shown flag): it runs the key's operation, then the callback that matches its result; an accepted
 * operation also closes the idle symbol panel (its close button sends acceptUiOnly through here). The result is
 * returned.
 */
public final class SymbolKeyHandler implements Function1 {
    public final C3.a_2 onAccepted;
    public final C3.a_2 onRejected;
    public final R.Z_2 panelShown;
    public final int kind;

    public SymbolKeyHandler(C3.a_2 onAccepted, C3.a_2 onRejected, R.Z_2 panelShown, int kind) {
        this.onAccepted = onAccepted;
        this.onRejected = onRejected;
        this.panelShown = panelShown;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 operation = (Function0) obj;
        D3.l_2.f(operation, "operation");
        Boolean accepted = (Boolean) operation.invoke();
        if (accepted.booleanValue()) {
            this.panelShown.setValue(Boolean.FALSE);
            this.onAccepted.b();
        } else {
            this.onRejected.b();
        }
        return accepted;
    }
}
