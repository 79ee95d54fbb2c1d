// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo: one step of a vector path.
package q0;

public final class y_2 extends j {
    public final float a;
    public final float b;

    public y_2(float dx, float dy) {
        this.a = dx;
        this.b = dy;
    }

    @Override
    public String toString() {
        return "RelativeReflectiveQuadTo(" + a + ", " + b + ")";
    }
}
