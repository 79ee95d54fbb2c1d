// Stands in for an R8-merged class; here its static kotlin.text.Regex flag step (ensureUnicodeCase).
package B1;

public class d_2 {
    /** Kotlin's Regex adds UNICODE_CASE (64) whenever CASE_INSENSITIVE (2) is set. */
    public static int a(int flags) {
        return (flags & 2) != 0 ? flags | 64 : flags;
    }
}
