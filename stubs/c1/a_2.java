// Stands in for an R8 outline holder: data-class hashCode/toString steps, string concatenation, small kotlin-stdlib calls, Compose group and node-setter steps.
package c1;

import androidx.compose.runtime.Composer;

import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int d(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String g(String prefix, int value) {
        return prefix + value;
    }

    public static String h(String prefix, Object value) {
        return prefix + value;
    }

    public static String i(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String k(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder m(Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static StringBuilder n(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static Map o(Object key, Object value) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair(key, value));
    }

    /** Updater.set's body for SetCompositeKeyHash: remember the hash, then apply it to the node. */
    public static void s(int remembered, Composer composer, int value, Object setter) {
        composer.i0(Integer.valueOf(remembered));
        composer.b(Integer.valueOf(value), setter);
    }

    /** Ends the open replace group, starts the next one and asks whether value changed. */
    public static boolean x(int key, Composer composer, Object value, boolean isNode) {
        composer.q(isNode);
        composer.Y(key);
        return composer.g(value);
    }

    /** remember { MutableInteractionSource() } once the slot was found empty: a new source, remembered. */
    public static y.k_2 q(Composer composer) {
        y.k_2 source = new y.k_2();
        composer.i0(source);
        return source;
    }

    /** the end of withTransform: canvas.restore() (nothing to restore under the stand-in), then size = previousSize */
    public static void v(B1.w_2 context, long previousSize) {
        context.L(previousSize);
    }
}
