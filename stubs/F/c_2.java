// Stand-in for androidx.compose.foundation.shape.CornerSize: a corner radius in dp or in percent of the shorter side.
package F;

public final class c_2 {
    public final float a;
    public final boolean b;

    /** CornerSize(percent) */
    public c_2(int percent) {
        this(percent, true);
    }

    c_2(float value, boolean percent) {
        this.a = value;
        this.b = percent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).a == a && ((c_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a) * 31 + (b ? 1 : 0);
    }

    @Override
    public String toString() {
        return b ? a + "%" : a + ".dp";
    }
}
