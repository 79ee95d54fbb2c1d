/*
 * Draws a stroked progress shape onto a canvas. invoke casts its argument to the draw scope, reads
 * the current float from progress.g on every call, and strokes in the fixed color with the shape
 * that mode selects.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

/**
 * Canvas draw block. Mode 0 strokes a centered circle whose alpha follows the
 * progress value; any other mode strokes a 120-degree arc positioned by the
 * progress value.
 */
public final class CanvasProgressDrawer implements Function1 {
    public final int mode;
    public final long color;
    public final t.F_2 progress;

    public CanvasProgressDrawer(long color, t.F_2 progress, int mode) {
        this.mode = mode;
        this.color = color;
        this.progress = progress;
    }

    @Override public final Object invoke(Object obj) {
        int mode = this.mode;
        m0.d_2 drawScope = (m0.d_2) obj;
        switch (mode) {
            case 0: {
                D3.l_2.f(drawScope, "$this$Canvas");
                float strokeWidth = drawScope.Q(3);
                float floatValue = ((Number) progress.g.getValue()).floatValue();
                // The radius is (c(size) - stroke) / 2, so a stroke centred on the path stays
                // inside. A value of 100 with a stroke of 6 gives radius 47 and an outer edge at
                // 50. The centre is half of d and half of b.
                m0.d_2.P(drawScope, k0.t_2.b(floatValue, color),
                    (j0.f_2.c(drawScope.h()) - strokeWidth) / 2.0f,
                    W2.v0_2.m(
                        j0.f_2.d(drawScope.h()) / 2.0f, j0.f_2.b(drawScope.h()) / 2.0f),
                    new m0.h_2(strokeWidth, 0.0f, 0, 0, 30), 104);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D3.l_2.f(drawScope, "$this$Canvas");
                float strokeWidth2 = drawScope.Q(2);
                float halfStroke = strokeWidth2 / 2.0f;
                float floatValue2 = ((Number) progress.g.getValue()).floatValue();
                // Insetting the top-left by half the stroke and shrinking each side by the full
                // stroke keeps the arc's paint in bounds. A width of 200 with a stroke of 4 puts
                // the path from 2 to 198 and the paint from 0 to 200.
                long topLeft = W2.v0_2.m(halfStroke, halfStroke);
                long arcSize = W2.D0_2.j(
                    j0.f_2.d(drawScope.h()) - strokeWidth2,
                    j0.f_2.b(drawScope.h()) - strokeWidth2);
                m0.h_2 stroke = new m0.h_2(strokeWidth2, 0.0f, 0, 0, 30);
                drawScope.U(color, floatValue2, 120.0f, topLeft, arcSize, 1.0f, stroke, null, 3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
