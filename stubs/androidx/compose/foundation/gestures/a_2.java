// Stand-in for androidx.compose.foundation.gestures.ScrollableKt (Modifier.scrollable): the scroll state and orientation are kept on the modifier; no drag arrives under the stand-in.
package androidx.compose.foundation.gestures;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource) with a default mask */
    public static d0.q_2 c(androidx.compose.ui.Modifier modifier, Object state, Object orientation, Object overscrollEffect, boolean enabled,
            boolean reverseDirection, Object flingBehavior, Object interactionSource, int mask) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("scrollable", state, orientation, reverseDirection));
    }

    /** Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource, bringIntoViewSpec) */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier, Object state, Object orientation, Object overscrollEffect, boolean enabled,
            boolean reverseDirection, Object flingBehavior, Object interactionSource, Object bringIntoViewSpec) {
        return c(modifier, state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource, 0);
    }
}
