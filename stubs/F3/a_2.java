// Stands in for an R8 outline/merged holder: kotlin.ranges coercions and until, kotlin.math rounding, closeFinally, Icons getters, LazyColumn/LazyRow.
package F3;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) */
    public static void a(Object modifier, A.E_2 state, Object contentPadding, boolean reverseLayout, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object content, androidx.compose.runtime.Composer composer,
            int changed, int mask) {
        A.LazyLists.list("column", modifier, state, content, composer);
    }

    /** LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content) */
    public static void c(Object modifier, A.E_2 state, Object contentPadding, boolean reverseLayout, Object horizontalArrangement,
            Object verticalAlignment, Object flingBehavior, boolean userScrollEnabled, Object content, androidx.compose.runtime.Composer composer,
            int changed, int mask) {
        A.LazyLists.list("row", modifier, state, content, composer);
    }

    public static q0.f_2 D() {
        return icons.MaterialIcons.get("Filled.Mic");
    }

    public static q0.f_2 F() {
        return icons.MaterialIcons.get("Filled.Search");
    }

    public static int O(double value) {
        return MathKt.roundToInt(value);
    }

    public static int O(float value) {
        return MathKt.roundToInt(value);
    }

    public static int P(float value) {
        return MathKt.roundToInt(value);
    }

    public static void m(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static float n(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static long p(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float q(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static float s(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int t(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long u(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** until(start, end): the IntRange start..end-1, empty when end is Int.MIN_VALUE. */
    public static I3.g_2 U(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return I3.g_2.g;
        }
        return new I3.g_2(start, end - 1);
    }

    /** An elapsed time as a stopwatch shows it (the quick-note duration): 90000 ms is "1:30", an hour and more "1:02:05". */
    public static String K(long millis) {
        long seconds = Math.max(0L, millis) / 1000;
        long hours = seconds / 3600;
        return hours > 0 ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Modifier.lazyLayoutBeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation,
     * enabled): nothing is laid out beyond the bounds under the stand-in, so the modifier is handed back.
     */
    public static d0.q_2 J(d0.q_2 modifier, Object state, Object beyondBoundsInfo, boolean reverseLayout, X0.k_2 layoutDirection,
            w.b0_2 orientation, boolean enabled, Object composer, int changed) {
        return modifier;
    }
}
