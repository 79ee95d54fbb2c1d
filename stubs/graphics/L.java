// Stand-in for androidx.compose.ui.graphics.ReusableGraphicsLayerScope (the receiver of a graphicsLayer block): e = scaleX (field and setter), f = scaleY setter, a = alpha setter; nothing is drawn.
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
}
