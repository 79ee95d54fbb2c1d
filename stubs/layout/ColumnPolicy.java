// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the invented name layout.ColumnPolicy (a column's policy; z.MeasurePolicy is one).
package layout;

public interface ColumnPolicy {
}
