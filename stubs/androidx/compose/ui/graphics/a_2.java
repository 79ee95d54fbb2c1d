// Stand-in for androidx.compose.ui.graphics.GraphicsLayerModifierKt (graphicsLayer(block)): the layer block is kept on the modifier; nothing is drawn.
package androidx.compose.ui.graphics;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.graphicsLayer(block) */
    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, Object block) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("graphicsLayer", block));
    }
}
