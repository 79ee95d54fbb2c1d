// Stand-in for kotlin.text.StringsKt (StringBuilder helpers and R8-outlined string concatenation), under the name the app files use.
package strings;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringConcat {
    private StringConcat() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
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

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concatNumber(long value, String prefix) {
        return prefix + value;
    }
}
