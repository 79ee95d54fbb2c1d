// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape: four corner sizes (dp or percent).
package F;

public class d_2 implements androidx.compose.ui.graphics.Shape, graphics.O_2 {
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

    /** createOutline: the size's rectangle with each corner rounded by its size (a percent of the shorter side, or dp). */
    @Override
    public graphics.H_2 c(long size, X0.k_2 layoutDirection, X0.b_2 density) {
        float width = j0.f_2.d(size);
        float height = j0.f_2.b(size);
        float shorter = Math.min(width, height);
        float[] radii = new float[8];
        c_2[] corners = {a, b, c, d};
        // The layout direction is ignored, so the corners always fill the radii as top-left,
        // top-right, bottom-right and bottom-left, whereas Compose swaps the start and end corners
        // in right-to-left layouts.
        for (int i = 0; i < 4; i++) {
            float radius = corners[i].b ? shorter * corners[i].a / 100f : density.Q(corners[i].a);
            radii[2 * i] = radius;
            radii[2 * i + 1] = radius;
        }
        k0.J_2 path = k0.J_2.h();
        path.a.addRoundRect(new android.graphics.RectF(0f, 0f, width, height), radii, android.graphics.Path.Direction.CW);
        return new graphics.E_2(path);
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
