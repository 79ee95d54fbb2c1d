// Stand-in for androidx.compose.ui.text.style.TextGeometricTransform (c: None, scale 1 and no skew).
package W0;

public final class n_2 {
    public static final n_2 c = new n_2(1f, 0f);
    public final float a;
    public final float b;

    public n_2(float scaleX, float skewX) {
        this.a = scaleX;
        this.b = skewX;
    }
}
