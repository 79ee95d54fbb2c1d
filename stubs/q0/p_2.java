// Stand-in for androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo: one step of a vector path.
package q0;

/**
 * Unlike Compose's data class, equal steps compare unequal.
 */
public final class p_2 extends j {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public p_2(float x1, float y1, float x2, float y2) {
        this.a = x1;
        this.b = y1;
        this.c = x2;
        this.d = y2;
    }

    @Override
    public String toString() {
        return "ReflectiveCurveTo(" + a + ", " + b + ", " + c + ", " + d + ")";
    }
}
