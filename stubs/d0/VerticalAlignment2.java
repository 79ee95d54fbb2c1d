// Stand-in for androidx.compose.ui.Alignment under the invented name d0.VerticalAlignment2 (a box's two-way alignment).
package d0;

public class VerticalAlignment2 extends i_2 {
    public VerticalAlignment2(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
