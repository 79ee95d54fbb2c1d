// Stand-in for androidx.compose.ui.unit.IntOffset's equals and toString (x in the high 32 bits, y in the low 32).
package unit;

public final class PixelOffset {
    private PixelOffset() {
    }

    public static boolean same(long offset, long other) {
        return offset == other;
    }

    public static String format(long offset) {
        return "(" + (int) (offset >> 32) + ", " + (int) offset + ")";
    }
}
