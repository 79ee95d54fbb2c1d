// Stand-in for kotlin.text.StringsKt (string extension functions), under the name the app files use.
package text;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextUtils {
    private TextUtils() {
    }

    public static Character firstOrNull(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }
}
