// Stands in for an R8-merged class; here its static steps: kotlin.text.Regex's flag step (ensureUnicodeCase), a status text as an int code.
package B1;

public class d_2 {
    /** Which merged class an instance stands for (the R8 merge keeps a kind number). */
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    /** Kotlin's Regex adds UNICODE_CASE (64) whenever CASE_INSENSITIVE (2) is set. */
    public static int a(int flags) {
        return (flags & 2) != 0 ? flags | 64 : flags;
    }

    /** A provider's status header as a number (toIntOrNull), -1 when it is not one: the code the error carries. */
    public static int f(String status) {
        Integer code = kotlin.text.StringsKt.toIntOrNull(status);
        return code != null ? code : -1;
    }
}
