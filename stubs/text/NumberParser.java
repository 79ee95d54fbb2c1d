// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package text;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
