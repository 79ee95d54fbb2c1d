// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package app.text.util;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {
    }

    public static boolean matchesName(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
