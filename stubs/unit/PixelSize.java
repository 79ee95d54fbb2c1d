// Stand-in for androidx.compose.ui.unit.IntSize's equals and toString (width in the high 32 bits, height in the low 32).
package unit;

public final class PixelSize {
    private PixelSize() {
    }

    public static boolean same(long size, long other) {
        return size == other;
    }

    public static String format(long size) {
        return (int) (size >> 32) + " x " + (int) size;
    }
}
