// Stand-in for androidx.compose.ui.Alignment (BiasAlignment): where a child sits inside a box, as horizontal and vertical bias.
package d0;

public class i_2 {
    public static final i_2 TopStart = new i_2(-1f, -1f);
    public static final i_2 TopCenter = new i_2(0f, -1f);
    public static final i_2 TopEnd = new i_2(1f, -1f);
    public static final i_2 CenterStart = new i_2(-1f, 0f);
    public static final i_2 Center = new i_2(0f, 0f);
    public static final i_2 CenterEnd = new i_2(1f, 0f);
    public static final i_2 BottomStart = new i_2(-1f, 1f);
    public static final i_2 BottomCenter = new i_2(0f, 1f);
    public static final i_2 BottomEnd = new i_2(1f, 1f);
    public static final h_2 Top = new h_2(-1f);
    public static final h_2 CenterVertically = new h_2(0f);
    public static final h_2 Bottom = new h_2(1f);
    public static final g_2 Start = new g_2(-1f);
    public static final g_2 CenterHorizontally = new g_2(0f);
    public static final g_2 End = new g_2(1f);
    public final float a;
    public final float b;

    public i_2(float horizontalBias, float verticalBias) {
        this.a = horizontalBias;
        this.b = verticalBias;
    }

    /** align(size, space, layoutDirection): the child's offset as an IntOffset (x in the high 32 bits), sizes as IntSize (width in the high 32 bits) */
    public long a(long size, long space, X0.k_2 layoutDirection) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2f;
        float centerY = ((int) space - (int) size) / 2f;
        float bias = layoutDirection == X0.k_2.Ltr ? a : -a;
        int x = Math.round(centerX * (1f + bias));
        int y = Math.round(centerY * (1f + b));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && ((i_2) o).a == a && ((i_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a) * 31 + Float.hashCode(b);
    }

    @Override
    public String toString() {
        return "Alignment(" + a + ", " + b + ")";
    }
}
