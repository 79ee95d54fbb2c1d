// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape: four corner sizes (dp or percent).
package F;

public class d_2 implements androidx.compose.ui.graphics.Shape {
    public final c_2 a;
    public final c_2 b;
    public final c_2 c;
    public final c_2 d;

    public d_2(c_2 topStart, c_2 topEnd, c_2 bottomEnd, c_2 bottomStart) {
        this.a = topStart;
        this.b = topEnd;
        this.c = bottomEnd;
        this.d = bottomStart;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 s = (d_2) o;
        return s.a.equals(a) && s.b.equals(b) && s.c.equals(c) && s.d.equals(d);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d);
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(topStart=" + a + ", topEnd=" + b + ", bottomEnd=" + c + ", bottomStart=" + d + ")";
    }
}
