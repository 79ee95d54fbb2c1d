// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo: one step of a vector path.
package q0;

public final class u_2 extends j {
    public final float a;
    public final float b;

    public u_2(float dx, float dy) {
        this.a = dx;
        this.b = dy;
    }

    @Override
    public String toString() {
        return "RelativeLineTo(" + a + ", " + b + ")";
    }
}
