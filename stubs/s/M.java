// Stand-in for androidx.compose.animation.SingleValueAnimationKt (a = animateColorAsState): the state holds the target colour at once (a Color, k0.t_2, as the value class is boxed in a State).
package s;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Effects;

public final class M {
    private M() {
    }

    public static R.Q0_2 a(long targetValue, Object animationSpec, String label, Composer composer, int changed, int defaults) {
        return (R.Q0_2) Effects.updated(composer, new k0.t_2(targetValue));
    }
}
