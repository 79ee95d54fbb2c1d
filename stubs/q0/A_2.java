// Stand-in for androidx.compose.ui.graphics.vector.PathNode.VerticalTo: one step of a vector path.
package q0;

public final class A_2 extends j {
    public final float a;

    public A_2(float y) {
        this.a = y;
    }

    @Override
    public String toString() {
        return "VerticalTo(" + a + ")";
    }
}
