// Stands in for kotlin.text.StringsKt (the StringBuilder part) under R8-minified names.
package L3;

public final class u_2 {
    private u_2() {}

    /** clear */
    public static StringBuilder a0(StringBuilder builder) {
        return kotlin.text.StringsKt.clear(builder);
    }
}
