// Stands in for kotlin.text.StringsKt (the StringsJVM and number-conversion parts) under R8-minified
// names; each member hands on to the real StringsKt.
package L3;

import kotlin.text.StringsKt;

public final class x_2 {
    private x_2() {}

    /** encodeToByteArray */
    public static byte[] e0(String text) {
        return StringsKt.encodeToByteArray(text);
    }

    /** endsWith */
    public static boolean f0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals(ignoreCase) */
    public static boolean g0(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** repeat */
    public static String j0(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }

    /** replace(String) */
    public static String k0(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** replace(char) */
    public static String l0(String text, char oldChar, char newChar) {
        // This stub always matches case exactly, while StringsKt.replace(char) takes an ignoreCase
        // argument that defaults to false.
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** startsWith(prefix, startIndex) */
    public static boolean n0(int startIndex, String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    /** startsWith */
    public static boolean o0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** toIntOrNull */
    public static Integer q0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** toLongOrNull */
    public static Long r0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
