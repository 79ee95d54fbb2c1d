// Stands in for kotlin.text.StringsKt (the number conversions part) under R8-minified names.
package L3;

public final class w_2 {
    private w_2() {}

    /** toDoubleOrNull */
    public static Double b0(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
