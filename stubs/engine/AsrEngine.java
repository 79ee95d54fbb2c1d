// Stand-in for androidx.compose.ui.node.LayoutNodeDrawScope (a ContentDrawScope): a node's draw scope handing each call to
// its CanvasDrawScope (drawScope), with the node's layout direction.
package engine;

/**
 * Hands each call straight to drawScope; unlike Compose's LayoutNodeDrawScope, which reads layout
 * direction from the canvas draw scope it wraps and offers drawContent, this stub returns the
 * layoutDirection it was built with and lacks drawContent.
 */
public class AsrEngine implements m0.d_2 {
    public final m0.b_2 drawScope;
    public final X0.k_2 layoutDirection;

    public AsrEngine(m0.b_2 drawScope, X0.k_2 layoutDirection) {
        this.drawScope = drawScope;
        this.layoutDirection = layoutDirection;
    }

    public X0.k_2 getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public long h() {
        return drawScope.h();
    }

    @Override
    public float c() {
        return drawScope.c();
    }

    @Override
    public float u() {
        return drawScope.u();
    }

    @Override
    public void drawCircle(long color, float radius, long center, float alpha, m0.e_2 style) {
        drawScope.drawCircle(color, radius, center, alpha, style);
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha) {
        drawScope.drawLine(color, start, end, strokeWidth, cap, alpha);
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, m0.e_2 style) {
        drawScope.drawRect(color, topLeft, size, alpha, style);
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, m0.e_2 style, float alpha) {
        drawScope.drawRoundRect(color, topLeft, size, cornerRadius, style, alpha);
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha,
            m0.e_2 style) {
        drawScope.drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style);
    }

    @Override
    public void drawRect(Object brush, long topLeft, long size, float alpha, m0.e_2 style) {
        drawScope.drawRect(brush, topLeft, size, alpha, style);
    }

    @Override
    public void drawImage(Object image, long srcOffset, long srcSize, long dstSize, float alpha, Object colorFilter,
            int filterQuality) {
        drawScope.drawImage(image, srcOffset, srcSize, dstSize, alpha, colorFilter, filterQuality);
    }
}
