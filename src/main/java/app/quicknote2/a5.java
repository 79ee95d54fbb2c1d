package app.quicknote2;

/**
 * A row click of the overflow menu ContentLambda kind 0 draws (kind 0 the entry's row, kind 1 the
 * second row): the menu closes (its expanded state is set false); no file names what the
 * controller does beyond.
 */
public final class a5 implements C3.a_2 {
    public final C2 controller;
    public final X_2 screenState;
    public final R.Z_2 state;
    public final int kind;

    public a5(C2 controller, X_2 screenState, R.Z_2 state, int kind) {
        this.controller = controller;
        this.screenState = screenState;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        this.state.setValue(Boolean.FALSE);
        return o3.y_2.a;
    }
}
