/*
 * Draw-behind callback. It passes startColor to m0.d_2.l0 on the received scope, then calls
 * m0.d_2.R twice with endColor and 1.0f: once between (d, 0) and (d, b), and once between (0, b)
 * and (d, b). Here d and b come from j0.f_2 applied to the scope's h().
 */
package app.keyboard.ui;

import app.ui2.AppHelpersKt;
import kotlin.jvm.functions.Function1;

public final class DrawBehindGradient implements Function1 {
    public final long endColor;
    public final long startColor;

    public DrawBehindGradient(long startColor, long endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        m0.d_2 drawScope = (m0.d_2) obj;
        D3.l_2.f(drawScope, "$this$drawBehind");
        m0.d_2.l0(drawScope, this.startColor, 0L, 0L, 0.0f, 126);
        // Each point is packed from an x,y float pair. For example, with d=300 and b=40, the first
        // R call gets (300,0)-(300,40) and the second gets (0,40)-(300,40).
        long topRight = AppHelpersKt.packFloatPair(j0.f_2.d(drawScope.h()), 0.0f);
        long bottomRight = AppHelpersKt.packFloatPair(j0.f_2.d(drawScope.h()), j0.f_2.b(drawScope.h()));
        long lineColor = this.endColor;
        // right edge, then bottom edge
        m0.d_2.R(drawScope, lineColor, topRight, bottomRight, 1.0f, 0, 496);
        m0.d_2.R(drawScope, lineColor, AppHelpersKt.packFloatPair(0.0f, j0.f_2.b(drawScope.h())), AppHelpersKt.packFloatPair(j0.f_2.d(drawScope.h()), j0.f_2.b(drawScope.h())), 1.0f, 0, 496);
        return kotlin.Unit.INSTANCE;
    }
}
