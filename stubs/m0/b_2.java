// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope: a draw scope of a given size and density over a canvas
// that draws nothing; e is its draw context, whose transform (e.e) insets the area that h() reports.
package m0;

public class b_2 implements d_2 {
    /** the draw context; its e is the transform */
    public final Context e = new Context();
    public long size;
    public float density = 1f;
    public float fontScale = 1f;

    public b_2(long size) {
        this.size = size;
    }

    /** DrawContext: e is the transform, an inset of the scope's area. */
    public final class Context {
        public Object e = (bounds.BoundsResizer) (left, top, right, bottom) -> size = j0.f_2.a(
                j0.f_2.d(size) - left - right, j0.f_2.b(size) - top - bottom);
    }

    @Override
    public long h() {
        return size;
    }

    @Override
    public float c() {
        return density;
    }

    @Override
    public float u() {
        return fontScale;
    }

    @Override
    public void drawCircle(long color, float radius, long center, float alpha, e_2 style) {
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha) {
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, e_2 style) {
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, e_2 style, float alpha) {
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha,
            e_2 style) {
    }

    @Override
    public void drawRect(Object brush, long topLeft, long size, float alpha, e_2 style) {
    }
}
