// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo: an elliptical arc step of a vector path.
package q0;

/**
 * Unlike Compose's data class, no equals: arcs with equal values compare unequal here.
 */
public final class r_2 extends j {
    public final float a;
    public final float b;
    public final float c;
    public final boolean d;
    public final boolean e;
    public final float f;
    public final float g;

    public r_2(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc,
            float arcStart, float arcEnd) {
        this.a = horizontalEllipseRadius;
        this.b = verticalEllipseRadius;
        this.c = theta;
        this.d = isMoreThanHalf;
        this.e = isPositiveArc;
        this.f = arcStart;
        this.g = arcEnd;
    }

    @Override
    public String toString() {
        return "RelativeArcTo(" + a + ", " + b + ", " + c + ", " + d + ", " + e + ", " + f + ", " + g + ")";
    }
}
