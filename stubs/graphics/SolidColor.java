// Stand-in for androidx.compose.ui.graphics.SolidColor under the invented name graphics.SolidColor (a Q_2: a brush of one colour).
package graphics;

public class SolidColor extends Q_2 {
    public SolidColor(long color) {
        super(color);
    }
}
