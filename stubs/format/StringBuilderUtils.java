// Stand-in for kotlin.text.StringsKt (StringBuilder helpers and R8-outlined string concatenation), under the name the app files use.
package format;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String finish(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
