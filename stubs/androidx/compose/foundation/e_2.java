// Stand-in for androidx.compose.foundation.IndicationKt: the indication is kept on the modifier; nothing is drawn.
package androidx.compose.foundation;

public final class e_2 {
    private e_2() {
    }

    /** Modifier.indication(interactionSource, indication) */
    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, Object interactionSource, Object indication) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("indication", indication));
    }
}
