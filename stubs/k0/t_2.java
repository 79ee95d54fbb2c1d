// Stand-in for androidx.compose.ui.graphics.Color: an sRGB colour packed in a long (ARGB in the high 32 bits), with the named colours.
package k0;

public final class t_2 extends app.ui.Color {
    public static final long b = d(0xFF000000);
    public static final long c = d(0xFFFFFFFF);
    public static final long f = d(0x00000000);
    /** Color.Unspecified */
    public static final long g = 16L;
    public static final int h = 0;
    public final long a;

    public t_2(long value) {
        super(value);
        this.a = value;
    }

    /** Color(argb: Int) */
    public static long d(int argb) {
        return ((long) argb) << 32;
    }

    /** Color.toArgb */
    public static int e(long color) {
        // Compose first converts a colour in another colour space to sRGB. This stub returns the
        // high 32 bits as they stand, whatever colour space the low bits name.
        return (int) (color >>> 32);
    }

    /** Color.copy(alpha = alpha) */
    public static long b(float alpha, long color) {
        int argb = e(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return d((a << 24) | (argb & 0x00FFFFFF));
    }

    /** Color.equals-impl0 */
    public static boolean c(long a, long b) {
        return a == b;
    }

    /** Color.toString-impl */
    public static String i(long color) {
        if (color == g) {
            return "Color.Unspecified";
        }
        int argb = e(color);
        return "Color(" + ((argb >> 16) & 0xFF) / 255f + ", " + ((argb >> 8) & 0xFF) / 255f + ", " + (argb & 0xFF) / 255f + ", "
                + ((argb >>> 24) & 0xFF) / 255f + ", sRGB IEC61966-2.1)";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t_2 && ((t_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return i(a);
    }
}
