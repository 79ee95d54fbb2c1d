package app.text;

/**
 * Where the keyboard's symbols layer stands: its page (a state the panel follows, from 1) and the row and
 * column of the key in focus. StateHolder's layer stack sends every other layer back to page 1, row and
 * column 0.
 */
public final class PrivateEvalState {
    public final R.g0_2 pageState;
    public int rowIndex;
    public int columnIndex;

    public PrivateEvalState(int page) {
        this.pageState = (R.g0_2) R.d_2.R(Integer.valueOf(page), R.T_2.i);
    }
}
