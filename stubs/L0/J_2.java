// Stand-in for androidx.compose.ui.text.TextRange: start (high 32 bits) and end (low 32 bits) packed in a long.
package L0;

public final class J_2 {
    private J_2() {
    }

    /** TextRange(start, end) */
    public static long a(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /** collapsed */
    public static boolean b(long range) {
        return e(range) == d(range);
    }

    /** end */
    public static int d(long range) {
        return (int) range;
    }

    /** start */
    public static int e(long range) {
        return (int) (range >> 32);
    }
}
