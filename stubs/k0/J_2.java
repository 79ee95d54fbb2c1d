// Stand-in for androidx.compose.ui.graphics.AndroidPath under the minified name, over android.graphics.Path: a the platform path, b the rectangle an arc is drawn in; h() a new path (Path()), d = lineTo, f = quadraticTo.
package k0;

public final class J_2 {
    public final android.graphics.Path a;
    public android.graphics.RectF b;

    public J_2(android.graphics.Path path) {
        this.a = path;
    }

    /** Path(): a new, empty path */
    public static J_2 h() {
        return new J_2(new android.graphics.Path());
    }

    /** lineTo */
    public void d(float x, float y) {
        a.lineTo(x, y);
    }

    /** quadraticTo */
    public void f(float x1, float y1, float x2, float y2) {
        a.quadTo(x1, y1, x2, y2);
    }
}
