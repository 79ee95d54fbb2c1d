// Stand-in for androidx.compose.foundation.layout.ColumnKt (columnMeasurePolicy).
package z;

public final class v_2 {
    private v_2() {
    }

    /**
     * Ignores composer and changed: unlike Compose, no remember, so a new policy each call.
     */
    public static x_2 a(g_2 verticalArrangement, d0.g_2 horizontalAlignment, Object composer, int changed) {
        return new x_2(verticalArrangement, horizontalAlignment);
    }
}
