// Stand-in for kotlin.text.StringsKt (StringBuilder helpers and R8-outlined string concatenation), under the name the app files use.
package app.format;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
