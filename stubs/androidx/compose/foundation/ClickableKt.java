// Stand-in for androidx.compose.foundation.ClickableKt (Modifier.clickable) under its real name, as the readable-flavour files call it (the same element as a_2.c).
package androidx.compose.foundation;

public final class ClickableKt {
    private ClickableKt() {
    }

    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); mask 4: enabled defaults to true, 8: no label, 16: no role */
    public static d0.q_2 clickable(androidx.compose.ui.Modifier modifier, Object interactionSource, Object indication, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return a_2.c(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick, mask);
    }
}
