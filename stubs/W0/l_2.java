// Stand-in for androidx.compose.ui.text.style.TextForegroundStyle.Unspecified (a) and ColorStyle (a colour foreground).
package W0;

public final class l_2 implements m_2 {
    /**
     * Unspecified is a colour style holding the unspecified colour here, while Compose uses a
     * separate object.
     */
    public static final l_2 a = new l_2(k0.t_2.g);
    public final long c;

    public l_2(long color) {
        this.c = color;
    }

    /** TextForegroundStyle.from(color) */
    public static m_2 d(long color) {
        return color == k0.t_2.g ? a : new l_2(color);
    }

    @Override
    public long b() {
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && ((l_2) o).c == c;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(c);
    }
}
