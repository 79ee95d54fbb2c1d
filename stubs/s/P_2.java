// Stand-in for androidx.compose.animation.SplineBasedDecayAnimationSpecKt (a = rememberSplineBasedDecay).
package s;

import androidx.compose.runtime.Composer;

public final class P_2 {
    private P_2() {
    }

    public static t.w_2 a(Composer composer) {
        return (t.w_2) composer.cache(false, t.w_2::new);
    }
}
