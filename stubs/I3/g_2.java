// Stands in for kotlin.ranges.IntRange under its minified name (g = EMPTY); see I3.IntRange.
package I3;

public final class g_2 extends IntRange {
    public static final g_2 g = new g_2(1, 0, 1);

    /** The third argument is the step, always 1 for a range. */
    public g_2(int start, int endInclusive, int step) {
        super(start, endInclusive, 1);
    }

    public g_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
