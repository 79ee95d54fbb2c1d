// Stand-in for androidx.compose.ui.geometry.Rect.
package j0;

public final class d_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public d_2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + a + ", " + b + ", " + c + ", " + d + ")";
    }

    /** center: the middle of the rectangle as a packed Offset */
    public long b() {
        return c_2.f((a + c) / 2.0f, (b + d) / 2.0f);
    }
}
