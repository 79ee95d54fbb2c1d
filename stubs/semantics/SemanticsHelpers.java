// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (the property setters) under the invented name semantics.SemanticsHelpers.
package semantics;

public final class SemanticsHelpers {
    private SemanticsHelpers() {
    }

    /** contentDescription = value */
    public static void setContentDescription(SemanticsScope receiver, String value) {
        receiver.set(J0.s_2.a, value);
    }

    /** role = Role(value) */
    public static void setRole(SemanticsScope receiver, int role) {
        receiver.set(J0.s_2.i, new J0.g_2(role));
    }

    /** testTag = value */
    public static void setTestTag(SemanticsScope receiver, String value) {
        receiver.set(J0.s_2.h, value);
    }
}
