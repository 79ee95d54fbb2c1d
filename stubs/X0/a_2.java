// Stand-in for androidx.compose.ui.unit.Constraints: min and max width and height packed in a long (here: 16 bits each, max 0xFFFF meaning infinity).
package X0;

public final class a_2 {
    public static final int Infinity = Integer.MAX_VALUE;
    public final long a;

    public a_2(long value) {
        this.a = value;
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) */
    public static long k(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (pack(minWidth) << 48) | (pack(maxWidth) << 32) | (pack(minHeight) << 16) | pack(maxHeight);
    }

    private static long pack(int v) {
        return v == Infinity || v >= 0xFFFF ? 0xFFFFL : (v & 0xFFFFL);
    }

    private static int unpack(long v) {
        int i = (int) (v & 0xFFFF);
        return i == 0xFFFF ? Infinity : i;
    }

    /** hasBoundedWidth */
    public static boolean d(long c) {
        return h(c) != Infinity;
    }

    /** hasBoundedHeight */
    public static boolean c(long c) {
        return g(c) != Infinity;
    }

    /** maxWidth */
    public static int h(long c) {
        return unpack(c >>> 32);
    }

    /** maxHeight */
    public static int g(long c) {
        return unpack(c);
    }

    /** minWidth */
    public static int j(long c) {
        return unpack(c >>> 48);
    }

    /** minHeight */
    public static int i(long c) {
        return unpack(c >>> 16);
    }
}
