// Stand-in for androidx.compose.ui.Alignment.Horizontal (BiasAlignment.Horizontal): a horizontal bias from -1 (start) to 1 (end).
package d0;

public class g_2 {
    public final float a;

    public g_2(float bias) {
        this.a = bias;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }
}
