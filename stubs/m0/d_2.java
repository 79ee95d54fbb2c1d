// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope: the drawing calls a draw block makes (no drawing happens under the stand-in, so no block is run; the static ones are the $default forms).
package m0;

public interface d_2 extends X0.b_2 {
    /** size of the drawing area */
    long h();

    void drawCircle(long color, float radius, long center, float alpha, e_2 style);

    void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha);

    void drawRect(long color, long topLeft, long size, float alpha, e_2 style);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, e_2 style, float alpha);

    void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, e_2 style);

    void drawRect(Object brush, long topLeft, long size, float alpha, e_2 style);

    /** drawArc(color, startAngle, sweepAngle, topLeft, size, alpha, style, colorFilter, blendMode), useCenter false */
    default void U(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, e_2 style, Object colorFilter, int blendMode) {
        drawArc(color, startAngle, sweepAngle, false, topLeft, size, alpha, style);
    }

    /** The centre of the area. */
    default long center() {
        return j0.c_2.f(j0.f_2.d(h()) / 2f, j0.f_2.b(h()) / 2f);
    }

    /** drawCircle(color, radius, center, style) with defaults: 2 radius = half the shorter side, 4 center = the middle, 16 style = Fill */
    static void P(d_2 scope, long color, float radius, long center, e_2 style, int mask) {
        scope.drawCircle(color, (mask & 2) != 0 ? j0.f_2.c(scope.h()) / 2f : radius, (mask & 4) != 0 ? scope.center() : center, 1f,
                (mask & 16) != 0 || style == null ? g_2.a : style);
    }

    /** drawLine(color, start, end, strokeWidth, cap) with defaults: 8 strokeWidth hairline, 16 cap Butt */
    static void R(d_2 scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        scope.drawLine(color, start, end, (mask & 8) != 0 ? 0f : strokeWidth, (mask & 16) != 0 ? 0 : cap, 1f);
    }

    /** drawRect(color, topLeft, size, alpha) with defaults: 2 topLeft zero, 4 size the rest of the area, 8 alpha 1 */
    static void l0(d_2 scope, long color, long topLeft, long size, float alpha, int mask) {
        long tl = (mask & 2) != 0 ? 0L : topLeft;
        long sz = (mask & 4) != 0 ? j0.f_2.a(j0.f_2.d(scope.h()) - j0.c_2.d(tl), j0.f_2.b(scope.h()) - j0.c_2.e(tl)) : size;
        scope.drawRect(color, tl, sz, (mask & 8) != 0 ? 1f : alpha, g_2.a);
    }

    /** drawRect(brush, topLeft, size, alpha, style) with defaults: 2 topLeft zero, 4 size the rest of the area, 16 style Fill */
    static void c0(d_2 scope, Object brush, long topLeft, long size, float alpha, e_2 style, int mask) {
        long tl = (mask & 2) != 0 ? 0L : topLeft;
        long sz = (mask & 4) != 0 ? j0.f_2.a(j0.f_2.d(scope.h()) - j0.c_2.d(tl), j0.f_2.b(scope.h()) - j0.c_2.e(tl)) : size;
        scope.drawRect(brush, tl, sz, (mask & 8) != 0 ? 1f : alpha, (mask & 16) != 0 || style == null ? g_2.a : style);
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style) with defaults: 16 style Fill */
    static void p0(d_2 scope, long color, long topLeft, long size, long cornerRadius, e_2 style, int mask) {
        scope.drawRoundRect(color, topLeft, size, cornerRadius, (mask & 16) != 0 || style == null ? g_2.a : style, 1f);
    }

    /** drawImage(image, srcOffset, srcSize, dstOffset zero, dstSize, alpha, colorFilter, filterQuality): nothing is drawn under the stand-in */
    default void drawImage(Object image, long srcOffset, long srcSize, long dstSize, float alpha, Object colorFilter, int filterQuality) {
    }

    /** drawImage(image, srcOffset, srcSize, dstSize, alpha, colorFilter, filterQuality) as its $default form (the mask's defaults are the ones given) */
    static void f0(d_2 scope, Object image, long srcOffset, long srcSize, long dstSize, float alpha, Object colorFilter,
            int filterQuality, int mask) {
        scope.drawImage(image, srcOffset, srcSize, dstSize, alpha, colorFilter, filterQuality);
    }

    /** drawContext: this scope's size and canvas (the stand-in's canvas draws nothing) */
    default B1.w_2 b0() {
        B1.w_2 context = new B1.w_2();
        context.size = h();
        context.canvas = k0.q_2.NONE;
        return context;
    }
}
