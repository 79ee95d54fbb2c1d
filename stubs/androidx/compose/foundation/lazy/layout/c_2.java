// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt under its minified name: a =
// Modifier.lazyLayoutSemantics(itemProviderLambda, state, orientation, userScrollEnabled, reverseScrolling); the
// screen tree records no scroll semantics, so the modifier is handed back.
package androidx.compose.foundation.lazy.layout;

public final class c_2 {
    private c_2() {
    }

    public static d0.q_2 a(d0.q_2 modifier, Object itemProvider, Object state, w.b0_2 orientation, boolean userScrollEnabled,
            boolean reverseScrolling) {
        return modifier;
    }
}
