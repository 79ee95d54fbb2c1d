// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt under the invented name J0.ToggleHelpers (the semantics a switch row sets).
package J0;

public final class ToggleHelpers {
    private ToggleHelpers() {
    }

    public static d0.q_2 rowClickable(androidx.compose.ui.Modifier modifier, Object properties) {
        return l_2.a(modifier, properties);
    }
}
