// Stand-in for androidx.compose.ui.graphics.GraphicsContext under its minified name (LocalGraphicsContext's value).
package k0;

public interface z_2 {
}
