// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package textkit;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
