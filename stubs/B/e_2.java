// Stand-in for the lazy grid's beyond-bounds state (LazyGridBeyondBoundsState) under its minified name: the grid's state.
package B;

public final class e_2 {
    public final F_2 state;

    public e_2(F_2 state) {
        this.state = state;
    }
}
