// Stand-in for androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo: one step of a vector path.
package q0;

public final class q_2 extends j {
    public final float a;
    public final float b;

    public q_2(float x, float y) {
        this.a = x;
        this.b = y;
    }

    @Override
    public String toString() {
        return "ReflectiveQuadTo(" + a + ", " + b + ")";
    }
}
