package app.ui2;

import kotlin.jvm.functions.Function1;

/**
 * A text field's change handler over one state, picked by kind; kind 5 (the import wizard's
 * password field) stores the typed text in the state.
 */
public final class H2_2 implements Function1 {
    public final R.Z_2 state;
    public final int kind;

    public H2_2(R.Z_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        D3.l_2.f((String) text, "it");
        this.state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
