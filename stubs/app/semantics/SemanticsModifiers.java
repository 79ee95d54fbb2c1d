// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt.semantics under the invented name app.semantics.SemanticsModifiers.
package app.semantics;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** Modifier.semantics(mergeDescendants = false, properties) */
    public static d0.q_2 withSemantics(androidx.compose.ui.Modifier modifier, Object properties) {
        return J0.l_2.a(modifier, properties);
    }
}
