// Stand-in for androidx.compose.ui.graphics.SolidColor: a brush of one colour.
package graphics;

/**
 * Unlike Compose's SolidColor, this stub is not a Brush and has no applyTo, so it never paints
 * anything.
 */
public class Q_2 {
    public final long a;

    public Q_2(long color) {
        this.a = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Q_2 && ((Q_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + k0.t_2.i(a) + ")";
    }
}
