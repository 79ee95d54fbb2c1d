// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the invented name app.layout.ColumnsResponseHandler (a column's policy; z.MeasurePolicy is one).
package app.layout;

public interface ColumnsResponseHandler {
}
