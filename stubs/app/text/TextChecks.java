// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package app.text;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
