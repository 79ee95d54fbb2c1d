// Stands in for an R8 outline holder: data-class hashCode/toString steps, string concatenation, Compose group steps, a vector path started at a point.
package B;

import androidx.compose.runtime.Composer;

public final class a_2 {
    private a_2() {
    }

    public static int c(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String h(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String i(Object first, Object second) {
        return "" + first + second;
    }

    public static String j(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String k(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    public static String m(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String o(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder p(String value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder();
    }

    /** Ends the open replace group, starts the next one and gives its remembered value. */
    public static Object e(Composer composer, boolean isNode, int key) {
        composer.q(isNode);
        composer.Y(key);
        return composer.O();
    }

    /** A new vector path (PathBuilder, G2.K_2 kind 6) that starts with moveTo(x, y). */
    public static G2.K_2 d(float x, float y) {
        G2.K_2 path = new G2.K_2(6);
        path.s(x, y);
        return path;
    }
}
