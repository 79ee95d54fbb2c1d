// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (contentDescription, role, testTag setters) under the invented name app.semantics.SemanticsActions; hands on to semantics.SemanticsHelpers.
package app.semantics;

public final class SemanticsActions {
    private SemanticsActions() {
    }

    public static void setContentDescription(semantics.SemanticsScope receiver, String value) {
        semantics.SemanticsHelpers.setContentDescription(receiver, value);
    }

    public static void setRole(semantics.SemanticsScope receiver, int role) {
        semantics.SemanticsHelpers.setRole(receiver, role);
    }

    public static void setTestTag(semantics.SemanticsScope receiver, String value) {
        semantics.SemanticsHelpers.setTestTag(receiver, value);
    }
}
