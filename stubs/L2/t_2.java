// Stands in for an R8 outline holder: Icons getters, a Boolean state's value.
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

    /** The Boolean a state holds. */
    public static boolean w(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
