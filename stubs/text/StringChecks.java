// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package text;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
