// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo: one step of a vector path.
package q0;

public final class v_2 extends j {
    public final float a;
    public final float b;

    public v_2(float dx, float dy) {
        this.a = dx;
        this.b = dy;
    }

    @Override
    public String toString() {
        return "RelativeMoveTo(" + a + ", " + b + ")";
    }
}
