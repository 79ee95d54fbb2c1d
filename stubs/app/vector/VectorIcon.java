// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under the invented name app.vector.VectorIcon (q0.f_2 is one).
package app.vector;

public interface VectorIcon {
}
