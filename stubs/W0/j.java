// Stand-in for androidx.compose.ui.text.style.TextDecoration: a mask of underline (1) and line-through (2); b is None.
package W0;

public final class j {
    public static final j b = new j(0);
    public static final j c = new j(1);
    public static final j d = new j(2);
    public final int a;

    public j(int mask) {
        this.a = mask;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j && ((j) o).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
