package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

/**
 * The round action button's background: a circle filled with fillColor over the whole area, ringed
 * by a one-unit line in borderColor.
 */
public final class ButtonBackgroundDraw implements Function1 {
    public final long fillColor;
    public final long borderColor;

    public ButtonBackgroundDraw(long fillColor, long borderColor) {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
    }

    @Override
    public final Object invoke(Object obj) {
        m0.d_2 drawScope = (m0.d_2) obj;
        D3.l_2.f(drawScope, "$this$drawBehind");
        m0.d_2.P(drawScope, this.fillColor, 0.0f, 0L, null, 22);
        m0.d_2.P(drawScope, this.borderColor, 0.0f, 0L, new m0.h_2(drawScope.Q(1), 0.0f, 0, 0, 14), 6);
        return kotlin.Unit.INSTANCE;
    }
}
