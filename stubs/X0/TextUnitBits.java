// Stand-in for androidx.compose.ui.unit.TextUnit: a size in sp (or em) packed in a long: type in the high 32 bits (1 sp, 2 em, 0 unspecified), the float's bits in the low 32.
package X0;

public final class TextUnitBits {
    public static final long a = 0L;

    private TextUnitBits() {
    }

    /** pack(type, value) */
    public static long d(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** the sp value of a TextUnit */
    public static float c(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    /** TextUnit.isUnspecified */
    public static boolean e(long unit) {
        return (unit & 0xFF00000000L) == 0L;
    }

    /** Float.sp */
    public static long f(float value) {
        return d(0x100000000L, value);
    }
}
