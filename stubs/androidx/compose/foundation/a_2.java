// Stand-in for androidx.compose.foundation.BackgroundKt and ClickableKt (background, clickable, combinedClickable).
package androidx.compose.foundation;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.background(color, shape) */
    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, long color, Object shape) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("background", k0.t_2.i(color), shape));
    }

    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); mask 4: enabled defaults to true, 8: no label, 16: no role */
    public static d0.q_2 c(androidx.compose.ui.Modifier modifier, Object interactionSource, Object indication, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return modifier.h(new ClickableElement(interactionSource, (mask & 4) != 0 || enabled, (mask & 8) != 0 ? null : onClickLabel,
                (mask & 16) != 0 ? null : role, onClick, null));
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); mask 1: enabled defaults to true, 2: no label, 4: no role */
    public static d0.q_2 d(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return modifier.h(new ClickableElement(null, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel,
                (mask & 4) != 0 ? null : role, onClick, null));
    }

    /** Modifier.combinedClickable(interactionSource, indication, onLongClick, onClick) with the other parameters at their defaults */
    public static d0.q_2 f(androidx.compose.ui.Modifier modifier, Object interactionSource, Object indication, Object onLongClick, Object onClick, int mask) {
        return modifier.h(new ClickableElement(interactionSource, true, null, null, onClick, onLongClick));
    }
}
