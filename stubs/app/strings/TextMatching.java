// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package app.strings;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextMatching {
    private TextMatching() {
    }

    public static boolean hasPrefix(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceText(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
