// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo: one step of a vector path.
package q0;

public final class t_2 extends j {
    public final float a;

    public t_2(float dx) {
        this.a = dx;
    }

    @Override
    public String toString() {
        return "RelativeHorizontalTo(" + a + ")";
    }
}
