// Stand-in for androidx.compose.ui.graphics.ReusableGraphicsLayerScope (the receiver of a graphicsLayer block): e = scaleX (field and setter), f = scaleY setter, a = alpha setter, o = transformOrigin, p = translationX, q = translationY setters; nothing is drawn.
package graphics;

public class L {
    /** scaleX */
    public float e = 1f;
    /** scaleY */
    public float f = 1f;

    /** scaleX = value */
    public void e(float value) {
        this.e = value;
    }

    /** scaleY = value */
    public void f(float value) {
        this.f = value;
    }

    /** alpha */
    public float a = 1f;

    /** alpha = value */
    public void a(float value) {
        this.a = value;
    }

    /** transformOrigin (packed pivot fractions) */
    public long transformOrigin = J_2.i(0.5f, 0.5f);
    /** translationX */
    public float translationX;
    /** translationY */
    public float translationY;

    /** transformOrigin = value */
    public void o(long value) {
        this.transformOrigin = value;
    }

    /** translationX = value */
    public void p(float value) {
        this.translationX = value;
    }

    /** translationY = value */
    public void q(float value) {
        this.translationY = value;
    }
}
