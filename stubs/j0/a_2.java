// Stand-in for androidx.compose.ui.geometry.CornerRadius's unpacking: b = x (the high 32 bits' float), c = y (the low 32 bits').
package j0;

public final class a_2 {
    private a_2() {
    }

    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
