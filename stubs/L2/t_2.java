// Stands in for an R8 outline holder: Icons getters, a Boolean state's value, fillMaxSize (b0), painterResource (S); and
// LazyGridDslKt.LazyVerticalGrid (m).
package L2;

import androidx.compose.runtime.State;

public final class t_2 {
    /** The app's cached icon of one of its inlined icon getters. */
    public static q0.f_2 f;

    private t_2() {
    }

    public static q0.f_2 K() {
        return icons.MaterialIcons.get("Filled.Info");
    }

    /** Modifier.fillMaxSize() */
    public static d0.q_2 b0(androidx.compose.ui.Modifier modifier) {
        return modifier.h(androidx.compose.foundation.layout.c_2.c);
    }

    /** painterResource(id): the drawable's id stands for its painter (nothing is drawn). */
    public static Object S(int id, Object composer) {
        return id;
    }

    /** The Boolean a state holds. */
    public static boolean w(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content) */
    public static void m(B.b_2 columns, Object modifier, B.F_2 state, Object contentPadding, boolean reverseLayout, Object verticalArrangement,
            Object horizontalArrangement, Object flingBehavior, boolean userScrollEnabled, Object content, Object composer, int changed) {
        B.j.grid(columns, modifier, state, content, composer);
    }
}
