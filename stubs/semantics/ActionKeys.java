// Stand-in for androidx.compose.ui.semantics.SemanticsActions under an invented name (ScrollBy).
package semantics;

public final class ActionKeys {
    public static final SemanticsKey scrollBy = new SemanticsKey("ScrollBy");

    private ActionKeys() {
    }
}
