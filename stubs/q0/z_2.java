// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo: one step of a vector path.
package q0;

public final class z_2 extends j {
    public final float a;

    public z_2(float dy) {
        this.a = dy;
    }

    @Override
    public String toString() {
        return "RelativeVerticalTo(" + a + ")";
    }
}
