// Stand-in for androidx.compose.ui.Alignment.Horizontal under the invented name app.compose.ui.VerticalAlignment (a d0.g_2; the readable files named a column's alignment so).
package app.compose.ui;

public class VerticalAlignment extends d0.g_2 {
    public VerticalAlignment(float bias) {
        super(bias);
    }
}
