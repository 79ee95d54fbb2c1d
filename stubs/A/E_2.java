// Stand-in for androidx.compose.foundation.lazy.LazyListState: the first visible item and offset (d.b, d.c) and what the list shows (g().j); every item counts as visible (nothing is measured).
package A;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class E_2 {
    /** scrollPosition */
    public final Position d;
    private final LayoutInfo layoutInfo = new LayoutInfo();

    public E_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.d = new Position(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    /** layoutInfo */
    public LayoutInfo g() {
        return layoutInfo;
    }

    /** firstVisibleItemIndex */
    public int h() {
        return d.b.f();
    }

    /** firstVisibleItemScrollOffset */
    public int i() {
        return d.c.f();
    }

    /** scrollToItem(index, offset) without animation: the position moves at once */
    public void j(int index, int offset) {
        d.b.set(index);
        d.c.set(offset);
    }

    /** The list tells the state the items it shows. */
    void shown(int count, List<Object> keys) {
        List<t_2> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(new t_2(i, keys.get(i)));
        }
        layoutInfo.j = Collections.unmodifiableList(items);
        layoutInfo.k = count;
    }

    /** LazyListScrollPosition: index (b) and scroll offset (c) */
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
        private int value;

        IntValue(int value) {
            this.value = value;
        }

        public Integer f() {
            return value;
        }

        void set(int v) {
            value = v;
        }
    }

    /** LazyListLayoutInfo: visibleItemsInfo (j), totalItemsCount (k) */
    public static final class LayoutInfo {
        public List<t_2> j = Collections.emptyList();
        public int k;
    }
}
