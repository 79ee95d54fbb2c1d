// Stand-in for androidx.compose.animation.AnimatedVisibilityKt (b = AnimatedVisibility): the content shows while visible, with no transition.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    public static void b(boolean visible, Object modifier, Object enter, Object exit, String label, Object content, Composer composer, int changed) {
        composer.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            ((Function3) content).invoke(s.g_2.a, composer, 6);
        }
        composer.endReplaceGroup();
    }
}
