// Stand-in for kotlin.ranges.RangesKt (until), under the name the app files use.
package ranges;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RangeOps {
    private RangeOps() {
    }

    public static IntRange until(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }
}
