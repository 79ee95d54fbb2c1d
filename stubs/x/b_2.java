// Stand-in for androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider(LazyGridState, SnapPosition): what a snapping fling aligns to.
package x;

public final class b_2 {
    public final Object state;
    public final m_2 snapPosition;

    public b_2(Object state, m_2 snapPosition) {
        this.state = state;
        this.snapPosition = snapPosition;
    }
}
