// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt.semantics under the invented name semantics.SemanticsModifiers.
package semantics;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** Modifier.semantics(mergeDescendants, properties) */
    public static d0.q_2 applySemantics(androidx.compose.ui.Modifier modifier, boolean mergeDescendants, Object properties) {
        return J0.l_2.b(modifier, mergeDescendants, properties);
    }
}
