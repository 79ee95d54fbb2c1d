// Stand-in for kotlin.text.StringsKt and CharsKt (trimming and whitespace helpers), under the name the app files use.
package textutil;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class Whitespace {
    private Whitespace() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static String trim(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}
