// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package app.text;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringsJvmKt {
    private StringsJvmKt() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
