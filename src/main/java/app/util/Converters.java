package app.util;

/**
 * Conversions the key handling and the rewrite steps share.
 */
public final class Converters {
    private Converters() {
    }

    /**
     * The key of an Android key code, as key mappings compare keys: the code in the high 32 bits.
     */
    public static long keyOf(int keyCode) {
        return ((long) keyCode) << 32;
    }
}
