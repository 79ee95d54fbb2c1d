// Stand-in for androidx.compose.ui.graphics.Shape's createOutline under an invented name: c(size, layoutDirection, density).
package graphics;

public interface O_2 {
    H_2 c(long size, X0.k_2 layoutDirection, X0.b_2 density);
}
