// Stand-in for androidx.compose.ui.graphics.drawscope.DrawTransform (the one a DrawContext hands out): C = translate, A = scale about a pivot, on the context's canvas.
package f2;

public final class i_2 {
    /** the DrawContext (B1.w_2) */
    public final Object e;

    public i_2(Object context) {
        this.e = context;
    }

    /** translate(left, top) */
    public void C(float left, float top) {
        ((B1.w_2) e).j().r(left, top);
    }

    /** clipRect(left, top, right, bottom, clipOp) */
    public void s(float left, float top, float right, float bottom, int clipOp) {
        ((B1.w_2) e).j().q(left, top, right, bottom, clipOp);
    }

    /** scale(scaleX, scaleY, pivot) */
    public void A(float scaleX, float scaleY, long pivot) {
        k0.q_2 canvas = ((B1.w_2) e).j();
        float px = j0.c_2.d(pivot);
        float py = j0.c_2.e(pivot);
        canvas.r(px, py);
        canvas.b(scaleX, scaleY);
        canvas.r(-px, -py);
    }
}
