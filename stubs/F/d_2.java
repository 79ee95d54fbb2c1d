// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape: corner sizes in dp, or in percent of the shorter side.
package F;

public final class d_2 implements androidx.compose.ui.graphics.Shape {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    /** true: the sizes are percents; false: dp */
    public final boolean e;

    public d_2(float topStart, float topEnd, float bottomEnd, float bottomStart, boolean percent) {
        this.a = topStart;
        this.b = topEnd;
        this.c = bottomEnd;
        this.d = bottomStart;
        this.e = percent;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 s = (d_2) o;
        return s.a == a && s.b == b && s.c == c && s.d == d && s.e == e;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d, e);
    }

    @Override
    public String toString() {
        String unit = e ? "%" : ".dp";
        return "RoundedCornerShape(topStart=" + a + unit + ", topEnd=" + b + unit + ", bottomEnd=" + c + unit + ", bottomStart=" + d + unit + ")";
    }
}
