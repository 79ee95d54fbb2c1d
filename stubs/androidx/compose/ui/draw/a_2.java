// Stand-in for androidx.compose.ui.draw.DrawModifierKt (drawBehind): the draw block is kept on the modifier; nothing is drawn.
package androidx.compose.ui.draw;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.drawBehind(onDraw) */
    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, Object onDraw) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("drawBehind", onDraw));
    }
}
