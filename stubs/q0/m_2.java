// Stand-in for androidx.compose.ui.graphics.vector.PathNode.LineTo: one step of a vector path.
package q0;

public final class m_2 extends j {
    public final float a;
    public final float b;

    public m_2(float x, float y) {
        this.a = x;
        this.b = y;
    }

    @Override
    public String toString() {
        return "LineTo(" + a + ", " + b + ")";
    }
}
