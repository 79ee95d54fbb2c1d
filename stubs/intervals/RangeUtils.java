// Stand-in for kotlin.ranges.RangesKt (until), under the name the app files use; the range is the chain's ranges.CodePointRange.
package intervals;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import ranges.CodePointRange;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static CodePointRange until(int start, int endExclusive) {
        IntRange range = RangesKt.until(start, endExclusive);
        return new CodePointRange(range.getFirst(), range.getLast(), 1);
    }
}
