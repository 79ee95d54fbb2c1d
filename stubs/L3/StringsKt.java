// Stands in for kotlin.text.StringsKt under R8-minified names (as L3.q_2).
package L3;

public final class StringsKt {
    private StringsKt() {}

    /** trim */
    public static CharSequence s1(CharSequence text) {
        return q_2.s1(text);
    }
}
