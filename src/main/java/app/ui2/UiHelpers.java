package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Helpers the screens share: whether the system is in dark theme and clipping a modifier to a
 * shape, handed on to the Compose stand-ins.
 */
public final class UiHelpers {

    public static boolean isDarkTheme(Composer composer) {
        return W2.p0_2.J(composer);
    }

    public static d0.q_2 clip(Modifier modifier, Object shape) {
        return W2.p0_2.z((d0.q_2) modifier, shape);
    }
}
