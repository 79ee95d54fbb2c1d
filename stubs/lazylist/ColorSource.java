// Stand-in for androidx.compose.foundation.lazy.LazyListState under an invented name: holds A.E_2, the list state the screen tree fills.
package lazylist;

public final class ColorSource {
    public final A.E_2 state;

    public ColorSource(A.E_2 state) {
        this.state = state;
    }
}
