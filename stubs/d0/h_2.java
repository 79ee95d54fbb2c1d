// Stand-in for androidx.compose.ui.Alignment.Vertical (BiasAlignment.Vertical): a vertical bias from -1 (top) to 1 (bottom).
package d0;

public class h_2 {
    public final float a;

    public h_2(float bias) {
        this.a = bias;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && ((h_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }
}
