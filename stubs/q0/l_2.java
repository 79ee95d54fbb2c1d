// Stand-in for androidx.compose.ui.graphics.vector.PathNode.HorizontalTo: one step of a vector path.
package q0;

public final class l_2 extends j {
    public final float a;

    public l_2(float x) {
        this.a = x;
    }

    @Override
    public String toString() {
        return "HorizontalTo(" + a + ")";
    }
}
