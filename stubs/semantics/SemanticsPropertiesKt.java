// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (the setters a semantics block calls) under the invented name semantics.SemanticsPropertiesKt.
package semantics;

public final class SemanticsPropertiesKt {
    private SemanticsPropertiesKt() {
    }

    /** contentDescription = value */
    public static void setText(SemanticsScope receiver, String value) {
        receiver.set(J0.s_2.a, value);
    }

    /** role = Role(value) */
    public static void setIndex(SemanticsScope receiver, int role) {
        receiver.set(J0.s_2.i, new J0.g_2(role));
    }

    /** onClick(label = null, action) */
    public static void onClick(SemanticsScope receiver, Object action) {
        receiver.set(J0.i_2.a, new J0.a_2(null, action));
    }
}
