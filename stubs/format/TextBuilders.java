// Stand-in for kotlin.text.StringsKt (StringBuilder helpers and R8-outlined string concatenation), under the name the app files use.
package format;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder concat(int a, int b, String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(a);
        builder.append(second);
        builder.append(b);
        return builder;
    }

    public static StringBuilder newBuilder(String value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder();
    }
}
