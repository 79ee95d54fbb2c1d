// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under the invented name q0.ImageVector (every ImageVector is one).
package q0;

public interface ImageVector {
}
