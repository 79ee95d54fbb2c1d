// Stands in for an R8 outline holder: kotlin.comparisons.compareValues, CoroutineContext.plus, Compose Size and IntOffset packing, String trim, Constraints.offset, rememberSaveable, Icons getters.
package W2;

import kotlin.coroutines.CoroutineContext;

public final class D0_2 {
    private D0_2() {
    }

    public static int s(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    public static CoroutineContext P(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** Size(width, height): both floats packed, width in the upper word. */
    public static long j(float width, float height) {
        return j0.f_2.a(width, height);
    }

    /** Constraints.offset(horizontal, vertical): every bound moved by the offsets, none below 0, infinite ones kept. */
    public static long N(int horizontal, int vertical, long constraints) {
        return X0.a_2.k(Math.max(X0.a_2.j(constraints) + horizontal, 0), addMax(X0.a_2.h(constraints), horizontal),
                Math.max(X0.a_2.i(constraints) + vertical, 0), addMax(X0.a_2.g(constraints), vertical));
    }

    private static int addMax(int max, int value) {
        return max == X0.a_2.Infinity ? max : Math.max(max + value, 0);
    }

    /**
     * rememberSaveable(inputs, saver, init): the value init gives, kept in this place of the composition and made again
     * when an input changes. Nothing here outlives the process, so the saver is not asked.
     */
    public static Object R(Object[] inputs, Object saver, Object init, androidx.compose.runtime.Composer composer, int changed, int mask) {
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= composer.g(input);
        }
        return composer.cache(invalid, () -> C0.Nodes.call(init));
    }

    /** IntOffset(x, y) / IntSize(width, height): x in the upper word, y in the lower. */
    public static long j(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static q0.f_2 E() {
        return icons.MaterialIcons.get("Filled.EditNote");
    }

    /** kotlin.text.trim(String) with its toString: the text without leading and trailing whitespace. */
    public static String U(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text).toString();
    }
}
