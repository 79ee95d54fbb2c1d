// Stand-in for androidx.compose.ui.semantics.SemanticsProperties under the invented name app.semantics.SemanticsKeys: MARKER is the Heading key (J0.s_2.d), which heading() sets to Unit.
package app.semantics;

public final class SemanticsKeys {
    /** SemanticsProperties.Heading */
    public static final J0.v_2 MARKER = J0.s_2.d;

    private SemanticsKeys() {
    }
}
