// Stand-in for androidx.compose.ui.semantics.ScrollAxisRange under an invented name: the callback giving the range.
package semantics;

public final class AccessibilityAction {
    public final Object action;

    public AccessibilityAction(Object action) {
        this.action = action;
    }
}
