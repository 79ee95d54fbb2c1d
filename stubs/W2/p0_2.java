// Stands in for an R8 outline holder: Modifier.clip, isSystemInDarkTheme, a value's null check.
package W2;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.LayoutElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class p0_2 {
    private p0_2() {
    }

    /** Modifier.clip(shape): the shape is kept on the chain; nothing is drawn. */
    public static d0.q_2 z(d0.q_2 modifier, Object shape) {
        return modifier.h(new LayoutElement("clip", shape));
    }

    /** isSystemInDarkTheme(): the night bits of LocalConfiguration's uiMode. */
    public static boolean J(Composer composer) {
        Configuration configuration = (Configuration) composer.l(AndroidCompositionLocals_androidKt.a);
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The outlined null check of a lambda's receiver (NullPointerException for null). */
    public static void I(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
