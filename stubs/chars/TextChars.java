// Stand-in for kotlin.text.StringsKt and CharsKt (trimming and whitespace helpers), under the name the app files use.
package chars;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextChars {
    private TextChars() {
    }

    public static int codePointLength(String text) {
        return text.codePointCount(0, text.length());
    }

    public static boolean isWhitespaceChar(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static String trimWhitespace(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}
