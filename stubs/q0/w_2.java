// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo: one step of a vector path.
package q0;

/**
 * Unlike Compose's data class, equal steps compare unequal.
 */
public final class w_2 extends j {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public w_2(float dx1, float dy1, float dx2, float dy2) {
        this.a = dx1;
        this.b = dy1;
        this.c = dx2;
        this.d = dy2;
    }

    @Override
    public String toString() {
        return "RelativeQuadTo(" + a + ", " + b + ", " + c + ", " + d + ")";
    }
}
