package app.quicknote2;

/**
 * A row click of the note's layout menu ContentLambda kind 0 draws (kind 0 the layout entry's row,
 * kind 1 the row shown while the note has a layout): the menu closes (its expanded state is set
 * false); no file names what the controller does beyond.
 */
public final class a5 implements C3.a_2 {
    public final C2 controller;
    public final QuickNote screenState;
    public final R.Z_2 state;
    public final int kind;

    public a5(C2 controller, QuickNote screenState, R.Z_2 state, int kind) {
        this.controller = controller;
        this.screenState = screenState;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        this.state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
