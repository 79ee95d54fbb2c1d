// Stand-in for androidx.compose.ui.semantics.SemanticsProperties' keys under the invented name semantics.SemanticsActions: text is SemanticsProperties.Text (the node's text, a list of AnnotatedStrings).
package semantics;

public final class SemanticsActions {
    public static final J0.v_2 text = new J0.v_2("Text");

    private SemanticsActions() {
    }
}
