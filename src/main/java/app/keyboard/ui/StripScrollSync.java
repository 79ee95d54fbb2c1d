package app.keyboard.ui;

/**
 * The candidate strip's scroll record, written after each composition: the window's start page, the
 * first candidate's key and the list state now shown, so the next pass can tell a moved window from
 * a new list.
 */
public final class StripScrollSync implements C3.a_2 {
    public final KeyboardUiState state;
    public final String firstKey;
    public final A.E_2 listState;
    public final R.Q0_2 saved;
    public final int kind;

    public StripScrollSync(KeyboardUiState state, String firstKey, A.E_2 listState, R.Q0_2 saved, int kind) {
        this.state = state;
        this.firstKey = firstKey;
        this.listState = listState;
        this.saved = saved;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        ((R.Z_2) this.saved).setValue(new o3.o_2(Integer.valueOf(this.state.candidateWindowStartPage), this.firstKey, this.listState));
        return kotlin.Unit.INSTANCE;
    }
}
