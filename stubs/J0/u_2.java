// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt: the setters a semantics block calls.
package J0;

public final class u_2 {
    private u_2() {
    }

    /** contentDescription = value */
    public static void f(j receiver, String value) {
        receiver.j(s_2.a, value);
    }

    /** role = Role(value) */
    public static void h(j receiver, int role) {
        receiver.j(s_2.i, new g_2(role));
    }

    /** heading() */
    public static void c(j receiver) {
        receiver.j(s_2.d, Boolean.TRUE);
    }

    /** disabled() */
    public static void g(j receiver) {
        receiver.j(s_2.c, Boolean.TRUE);
    }

    /** selected = value */
    public static void i(j receiver, boolean selected) {
        receiver.j(s_2.A, selected);
    }

    /** stateDescription = value */
    public static void j(j receiver, String value) {
        receiver.j(s_2.b, value);
    }

    /** testTag = value */
    public static void k(j receiver, String value) {
        receiver.j(s_2.h, value);
    }

    /** onClick(label = null, action) */
    public static void e(j receiver, Object action) {
        receiver.j(i_2.a, new a_2(null, action));
    }
}
