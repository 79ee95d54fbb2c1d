// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt under the invented name semantics.SemanticsProperties (the setters on J0.s_2's keys, as J0.u_2 sets them).
package semantics;

public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    /** contentDescription = value */
    public static void setContentDescription(SemanticsScope receiver, String value) {
        receiver.set(J0.s_2.a, value);
    }

    /** liveRegion = LiveRegionMode(mode) (0 Polite, 1 Assertive) */
    public static void setLiveRegion(SemanticsScope receiver, int mode) {
        receiver.set(J0.s_2.j, mode);
    }

    /** heading() */
    public static void heading(SemanticsScope receiver) {
        receiver.set(J0.s_2.d, Boolean.TRUE);
    }
}
