// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt's contentDescription setter under the invented name app.semantics.SemanticsSetters.
package app.semantics;

public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    /** contentDescription = value */
    public static void setDescription(SemanticsScope receiver, String value) {
        semantics.SemanticsHelpers.setContentDescription(receiver, value);
    }
}
