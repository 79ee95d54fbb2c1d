package app.ui2;

import kotlin.jvm.functions.Function1;

/**
 * A submit action over a callback and a text state, picked by kind; kind 1 (the import wizard's
 * password step) hands the callback the typed password as characters (ImportViewModel.decrypt
 * takes a char array).
 */
public final class L2_2 implements C3.a_2 {
    public final Function1 callback;
    public final R.Z_2 state;
    public final int kind;

    public L2_2(Function1 callback, R.Z_2 state, int kind) {
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        this.callback.invoke(((String) this.state.getValue()).toCharArray());
        return kotlin.Unit.INSTANCE;
    }
}
