// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(size: Dp)) under the invented name shapes.RoundedCornerShapeKt.
package shapes;

public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }

    /** RoundedCornerShape(size: Dp): all four corners of size dp. */
    public static RoundedCornerShape RoundedCornerShape(float size) {
        F.d_2 corners = F.e_2.a(size);
        return new RoundedCornerShape(corners.a, corners.b, corners.c, corners.d);
    }
}
