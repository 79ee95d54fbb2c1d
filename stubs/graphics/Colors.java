// Stand-in for androidx.compose.ui.graphics.Color's named colours and helpers under an invented name (packed colour longs of k0.t_2).
package graphics;

public final class Colors {
    public static final long white = k0.t_2.c;
    public static final long black = k0.t_2.b;

    private Colors() {
    }

    /** Color.equals-impl0 */
    public static boolean equal(long a, long b) {
        return k0.t_2.c(a, b);
    }

    /** Color.copy(alpha = alpha) */
    public static long withAlpha(float alpha, long color) {
        return k0.t_2.b(alpha, color);
    }
}
