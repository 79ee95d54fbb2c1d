// Stand-in for androidx.compose.ui.Alignment under the invented name app.ui.VerticalAlignment2 (a box's two-way alignment; the same class as d0.VerticalAlignment2).
package app.ui;

public class VerticalAlignment2 extends d0.VerticalAlignment2 {
    public VerticalAlignment2(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
