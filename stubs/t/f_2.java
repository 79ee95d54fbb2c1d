// Stand-in for androidx.compose.animation.core.AnimateAsStateKt (b = animateFloatAsState): the state holds the target at once.
package t;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Effects;

public final class f_2 {
    private f_2() {
    }

    /** animateFloatAsState(targetValue, animationSpec, label, finishedListener): the target, as a State. */
    public static R.Q0_2 b(float targetValue, Object animationSpec, String label, Composer composer, int changed, int defaults) {
        return (R.Q0_2) Effects.updated(composer, targetValue);
    }

    public static R.Q0_2 b(float targetValue, Object animationSpec, String label, Object finishedListener, Composer composer, int changed, int defaults) {
        return (R.Q0_2) Effects.updated(composer, targetValue);
    }
}
