// Stand-in for androidx.compose.ui.geometry.RoundRect: its four corner radii (CornerRadius, packed x/y floats) top-left e, top-right f, bottom-right g, bottom-left h.
package j0;

public final class e_2 {
    public final long e;
    public final long f;
    public final long g;
    public final long h;

    public e_2(long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.e = topLeft;
        this.f = topRight;
        this.g = bottomRight;
        this.h = bottomLeft;
    }
}
