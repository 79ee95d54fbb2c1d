// Stands in for an R8 merged holder: kotlin.collections.listOf(element), Compose IntSize/IntOffset packing.
package W2;

import java.util.List;

public final class z0 {
    private z0() {
    }

    public static List T(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** IntSize(width, height): width in the upper word, height in the lower. */
    public static long o(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
