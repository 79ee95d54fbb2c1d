// Stands in for androidx.compose.ui.graphics.Canvas under its minified name: r = translate, b = scale, q = clipRect. Nothing is drawn here.
package k0;

public interface q_2 {
    void r(float dx, float dy);

    void b(float sx, float sy);

    void q(float left, float top, float right, float bottom, int clipOp);
}
