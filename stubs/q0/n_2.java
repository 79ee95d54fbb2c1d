// Stand-in for androidx.compose.ui.graphics.vector.PathNode.MoveTo: one step of a vector path.
package q0;

public final class n_2 extends j {
    public final float a;
    public final float b;

    public n_2(float x, float y) {
        this.a = x;
        this.b = y;
    }

    @Override
    public String toString() {
        return "MoveTo(" + a + ", " + b + ")";
    }
}
