// Stand-in for kotlin.text.StringsKt and CharsKt (trimming and whitespace helpers), under the name the app files use.
package app.strings;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextFunctions {
    private TextFunctions() {
    }

    public static app.text.range.CodePointRange indexRange(CharSequence text) {
        return new app.text.range.CodePointRange(0, text.length() - 1, 1);
    }

    public static String sliceAtChar(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }
}
