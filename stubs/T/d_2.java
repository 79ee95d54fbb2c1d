// Stand-in for androidx.compose.runtime.collection.MutableVector (minified): d the items, f the size, h() clears.
package T;

public class d_2 {
    public Object[] d;
    public int f;

    public d_2(Object[] content) {
        this.d = content;
    }

    /** add. */
    public void b(Object item) {
        if (f == d.length) {
            d = java.util.Arrays.copyOf(d, Math.max(16, d.length * 2));
        }
        d[f++] = item;
    }

    /** clear. */
    public void h() {
        java.util.Arrays.fill(d, 0, f, null);
        f = 0;
    }
}
