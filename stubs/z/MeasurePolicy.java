// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the invented name z.MeasurePolicy (the layouts' policies are ones).
package z;

public interface MeasurePolicy extends A0.MeasurePolicy, app.layout.ColumnsResponseHandler, app.layout.ColumnMeasurePolicy, layout.ColumnPolicy {
}
