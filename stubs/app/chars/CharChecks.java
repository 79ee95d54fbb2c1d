// Stand-in for kotlin.text.CharsKt (character class checks), under the name the app files use.
package app.chars;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class CharChecks {
    private CharChecks() {
    }

    public static boolean isSpace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
