// Stand-in for androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt: the connection is kept on the modifier; no scroll is dispatched under the stand-in.
package androidx.compose.ui.input.nestedscroll;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.nestedScroll(connection, dispatcher) */
    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, Object connection, Object dispatcher) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("nestedScroll", connection));
    }
}
