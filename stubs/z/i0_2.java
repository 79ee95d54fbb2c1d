// Stand-in for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy).
package z;

public final class i0_2 {
    private i0_2() {
    }

    /**
     * Ignores composer and changed: unlike Compose, no remember, so a new policy each call.
     */
    public static j0_2 b(e_2 horizontalArrangement, d0.h_2 verticalAlignment, Object composer, int changed) {
        return new j0_2(horizontalArrangement, verticalAlignment);
    }
}
