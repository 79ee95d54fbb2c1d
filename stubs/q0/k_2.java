// Stand-in for androidx.compose.ui.graphics.vector.PathNode.CurveTo: one step of a vector path.
package q0;

/**
 * Unlike Compose's data class, equal points compare unequal here.
 */
public final class k_2 extends j {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;

    public k_2(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.a = x1;
        this.b = y1;
        this.c = x2;
        this.d = y2;
        this.e = x3;
        this.f = y3;
    }

    @Override
    public String toString() {
        return "CurveTo(" + a + ", " + b + ", " + c + ", " + d + ", " + e + ", " + f + ")";
    }
}
