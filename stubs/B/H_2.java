// Stand-in for the lazy grid's semantic state (LazyGridSemanticState) under its minified name: the grid's state.
package B;

public final class H_2 {
    public final F_2 state;

    public H_2(F_2 state) {
        this.state = state;
    }
}
