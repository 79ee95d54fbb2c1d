// Stand-in for androidx.compose.foundation.layout.ColumnKt/RowKt (the measure policies) under the invented name app.layout.ColumnLayout.
package app.layout;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment); the Arrangement object itself stands for its default, Top */
    public static z.MeasurePolicy rememberMeasurePolicy(Object verticalArrangement, d0.g_2 horizontalAlignment, Object composer, int changed) {
        z.g_2 arrangement = verticalArrangement instanceof z.g_2 ? (z.g_2) verticalArrangement : z.ColumnSpec.top;
        return z.LayoutHelpers.columnMeasurePolicy(arrangement, horizontalAlignment, composer, changed);
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    public static z.MeasurePolicy rowMeasurePolicy(z.e_2 horizontalArrangement, d0.h_2 verticalAlignment, Object composer, int changed) {
        return z.LayoutHelpers.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
