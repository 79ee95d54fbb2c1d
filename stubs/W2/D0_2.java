// Stands in for an R8 outline holder: kotlin.comparisons.compareValues, CoroutineContext.plus, Compose Size packing.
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
}
