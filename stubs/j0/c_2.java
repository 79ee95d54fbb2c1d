// Stand-in for androidx.compose.ui.geometry.Offset: an (x, y) pair of floats packed in a long (x in the high 32 bits).
package j0;

public final class c_2 {
    /** the packed value (the boxed value class's field) */
    public final long a;

    public c_2(long packed) {
        this.a = packed;
    }

    /** Offset(x, y) */
    public static long f(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** x */
    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    /** y */
    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** getDistance */
    public static float c(long offset) {
        return (float) Math.hypot(d(offset), e(offset));
    }

    /** Offset.equals-impl0 */
    public static boolean b(long a, long b) {
        return a == b;
    }

    /** minus */
    public static long g(long a, long b) {
        return f(d(a) - d(b), e(a) - e(b));
    }

    /** plus */
    public static long h(long a, long b) {
        return f(d(a) + d(b), e(a) + e(b));
    }

    /** times */
    public static long i(float factor, long offset) {
        return f(d(offset) * factor, e(offset) * factor);
    }

    /** toString-impl */
    public static String j(long offset) {
        return "Offset(" + d(offset) + ", " + e(offset) + ")";
    }
}
