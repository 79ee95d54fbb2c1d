// Stand-in for androidx.compose.ui.semantics.Role under the invented name semantics.AccessibilityRole (a J0.g_2: 0 Button, 1 Checkbox, ...).
package semantics;

public final class AccessibilityRole extends J0.g_2 {
    public AccessibilityRole(int value) {
        super(value);
    }
}
