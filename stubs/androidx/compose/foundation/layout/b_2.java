// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance (align, matchParentSize).
package androidx.compose.foundation.layout;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** Modifier.align(alignment) inside a Box */
    public d0.q_2 a(androidx.compose.ui.Modifier modifier, d0.i_2 alignment) {
        return modifier.h(new LayoutElement("align", alignment));
    }

    /** Modifier.matchParentSize() inside a Box (on the empty modifier) */
    public d0.q_2 b() {
        return d0.n_2.a.h(new LayoutElement("matchParentSize"));
    }
}
