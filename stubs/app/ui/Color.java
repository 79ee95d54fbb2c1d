// Stand-in for androidx.compose.ui.graphics.Color under the invented name app.ui.Color (the packed colour longs of k0.t_2, which extends it, so a boxed k0.t_2 goes where an app.ui.Color is taken).
package app.ui;

public class Color {
    /** the packed values of k0.t_2.b, c, f and g, as constants (k0.t_2 extends this class) */
    public static final long Black = ((long) 0xFF000000) << 32;
    public static final long White = ((long) 0xFFFFFFFF) << 32;
    public static final long Transparent = 0L;
    public static final long Unspecified = 16L;

    /** the packed colour of a boxed Color */
    public final long value;
    /** the same packed colour under the name the files read */
    public final long color;
    /** the same packed colour under another name the files read */
    public final long packed;
    /** the same packed colour under a third name the files read (a text's colour) */
    public final long contentColor;

    public Color(long value) {
        this.value = value;
        this.color = value;
        this.packed = value;
        this.contentColor = value;
    }

    /** the packed long of a boxed colour (this class or k0.t_2) or of a long */
    public static long unbox(Object color) {
        if (color instanceof Color) {
            return ((Color) color).value;
        }
        if (color instanceof k0.t_2) {
            return ((k0.t_2) color).a;
        }
        return ((Number) color).longValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    /** Color.copy(alpha = alpha) */
    public static long copy(float alpha, long color) {
        return k0.t_2.b(alpha, color);
    }
}
