// Stand-in for androidx.compose.ui.graphics.Color under the invented name app.ui.Color (the packed colour longs of k0.t_2).
package app.ui;

public final class Color {
    public static final long Black = k0.t_2.b;
    public static final long White = k0.t_2.c;
    public static final long Transparent = k0.t_2.f;
    public static final long Unspecified = k0.t_2.g;

    /** the packed colour of a boxed Color */
    public final long value;
    /** the same packed colour under the name the files read */
    public final long color;

    public Color(long value) {
        this.value = value;
        this.color = value;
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
