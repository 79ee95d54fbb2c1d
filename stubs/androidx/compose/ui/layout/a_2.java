// Stand-in for androidx.compose.ui.layout's OnGloballyPositionedModifierKt, OnRemeasuredModifierKt and OnPlacedModifierKt: the callbacks are kept on the modifier; nothing is measured or placed, so they are not called.
package androidx.compose.ui.layout;

import androidx.compose.foundation.layout.LayoutElement;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.onGloballyPositioned(onGloballyPositioned) */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier, Object onGloballyPositioned) {
        return modifier.h(new LayoutElement("onGloballyPositioned", onGloballyPositioned));
    }

    /** Modifier.onSizeChanged(onSizeChanged) */
    public static d0.q_2 d(androidx.compose.ui.Modifier modifier, Object onSizeChanged) {
        return modifier.h(new LayoutElement("onSizeChanged", onSizeChanged));
    }

    /** Modifier.onPlaced(onPlaced) */
    public static d0.q_2 e(androidx.compose.ui.Modifier modifier, Object onPlaced) {
        return modifier.h(new LayoutElement("onPlaced", onPlaced));
    }
}
