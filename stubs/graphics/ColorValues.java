// Stand-in for androidx.compose.ui.graphics.Color's helpers under the invented name graphics.ColorValues (the packed colour longs of k0.t_2).
package graphics;

public final class ColorValues {
    public static final long black = k0.t_2.b;
    public static final long Black = k0.t_2.b;
    public static final long white = k0.t_2.c;
    public static final long White = k0.t_2.c;
    public static final long Transparent = k0.t_2.f;

    private ColorValues() {
    }

    /** Color(argb: Long) */
    public static long fromArgb(long argb) {
        return J_2.d(argb);
    }

    /** Color.copy(alpha = alpha) */
    public static long withAlpha(float alpha, long color) {
        return k0.t_2.b(alpha, color);
    }

    /** Color.copy(alpha = alpha) of a boxed colour */
    public static long withAlpha(float alpha, Object color) {
        return k0.t_2.b(alpha, app.ui.Color.unbox(color));
    }
}
