// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the invented name app.layout.ColumnMeasurePolicy (a row's or column's policy; z.MeasurePolicy is one).
package app.layout;

public interface ColumnMeasurePolicy {
}
