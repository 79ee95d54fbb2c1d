// Stand-in for androidx.compose.animation.CrossfadeKt (Crossfade) under an invented name: shows the content for the target state at once.
package support;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class Crossfades {
    private Crossfades() {
    }

    /** Crossfade(targetState, modifier, animationSpec, label, content). */
    public static void crossfade(Object targetState, Object modifier, Object animationSpec, String label, Object content, Composer composer, int changed, int defaults) {
        composer.startMovableGroup(-207, targetState);
        ((Function3) content).invoke(targetState, composer, 0);
        composer.endMovableGroup();
    }

    /** Crossfade(targetState, modifier, animationSpec, label, content) with every argument given. */
    public static void crossfade(Object targetState, Object modifier, Object animationSpec, String label, Object content, Composer composer, int changed) {
        crossfade(targetState, modifier, animationSpec, label, content, composer, changed, 0);
    }
}
