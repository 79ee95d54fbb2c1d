// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridState: the first visible item and offset (b.b, b.c), whether a scroll runs (f), the last layout (c) and the jump to an item (i); nothing is measured, so a scroll moves at once.
package B;

public final class F_2 {
    /** scrollPosition */
    public final Position b;
    /** the scrollable state: e() isScrollInProgress */
    public final Scroll f = new Scroll();
    /** the last measure result (a t_2), null before the grid first showed */
    public final R.Z_2 c = R.d_2.R(null, R.T_2.i);

    /** remeasurementModifier and awaitLayoutModifier: nothing is measured, so both are the empty modifier */
    public final d0.q_2 i = d0.n_2.a;
    public final d0.q_2 j = d0.n_2.a;
    /** the item animator (i: its modifier, the empty one) */
    public final Animator k = new Animator();
    /** beyondBoundsInfo, prefetchState and the interaction source the scroller reports to */
    public final Object l = new Object();
    public final Object m = new Object();
    public final Object d = new Object();

    public F_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.b = new Position(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    /** snapToItemIndexInternal(index, scrollOffset, forceRemeasure): the position moves at once */
    public void i(int index, int scrollOffset, boolean forceRemeasure) {
        b.b.value = index;
        b.c.value = scrollOffset;
    }

    /** stopScroll: ends a running scroll */
    public void stopScroll() {
        f.inProgress = false;
    }

    /** LazyGridScrollPosition: index (b) and scroll offset (c) */
    public static final class Position {
        public final IntValue b;
        public final IntValue c;

        Position(int index, int offset) {
            this.b = new IntValue(index);
            this.c = new IntValue(offset);
        }
    }

    /** A MutableIntState of the position (f: intValue). */
    public static final class IntValue {
        int value;

        IntValue(int value) {
            this.value = value;
        }

        public Integer f() {
            return value;
        }
    }

    /** The grid's scrollable state: e() tells whether a scroll runs. */
    public static final class Scroll {
        boolean inProgress;

        public boolean e() {
            return inProgress;
        }
    }

    /** LazyLayoutItemAnimator: i = its modifier */
    public static final class Animator {
        public final d0.q_2 i = d0.n_2.a;
    }
}
