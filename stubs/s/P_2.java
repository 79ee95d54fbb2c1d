// Stand-in for androidx.compose.animation.SplineBasedDecayAnimationSpecKt (a = rememberSplineBasedDecay, and the platform fling friction).
package s;

import androidx.compose.runtime.Composer;

public final class P_2 {
    /** The platform's fling scroll friction (ViewConfiguration.getScrollFriction()). */
    public static final float a = android.view.ViewConfiguration.getScrollFriction();

    private P_2() {
    }

    public static t.w_2 a(Composer composer) {
        return (t.w_2) composer.cache(false, t.w_2::new);
    }
}
