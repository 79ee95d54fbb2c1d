// Stand-in for androidx.compose.foundation.lazy.LazyListItemInfo: an item the list shows (index a, key b).
package A;

public final class t_2 {
    public final int a;
    public final Object b;

    public t_2(int index, Object key) {
        this.a = index;
        this.b = key;
    }

    @Override
    public String toString() {
        return "LazyListItemInfo(index=" + a + ", key=" + b + ")";
    }
}
