// Stand-in for kotlin.text.StringsKt (StringBuilder helpers and R8-outlined string concatenation), under the name the app files use.
package strings;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder clear(StringBuilder builder) {
        return StringsKt.clear(builder);
    }
}
