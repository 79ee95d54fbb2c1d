// Stand-in for androidx.compose.foundation.layout.ColumnKt/RowKt (column and row measure policies) under the invented name z.LayoutHelpers.
package z;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static MeasurePolicy columnMeasurePolicy(g_2 verticalArrangement, d0.g_2 horizontalAlignment, Object composer, int changed) {
        return v_2.a(verticalArrangement, horizontalAlignment, composer, changed);
    }

    /** columnMeasurePolicy under its other readable name */
    public static MeasurePolicy measurePolicy(g_2 verticalArrangement, d0.g_2 horizontalAlignment, Object composer, int changed) {
        return v_2.a(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(e_2 horizontalArrangement, d0.h_2 verticalAlignment, Object composer, int changed) {
        return i0_2.b(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
