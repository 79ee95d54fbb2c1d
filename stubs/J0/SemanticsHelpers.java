// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt under the invented name J0.SemanticsHelpers.
package J0;

public final class SemanticsHelpers {
    private SemanticsHelpers() {
    }

    public static d0.q_2 applySemantics(androidx.compose.ui.Modifier modifier, Object properties) {
        return l_2.a(modifier, properties);
    }
}
