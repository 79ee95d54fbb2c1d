// Stand-in for androidx.compose.ui.graphics.SolidColor under the invented name graphics.SolidColorBrush (the fill of a vector icon's path).
package graphics;

public final class SolidColorBrush extends SolidColor {
    public SolidColorBrush(long color) {
        super(color);
    }
}
