// Stand-in for androidx.compose.animation.core.AnimationSpecKt (tween) under an invented name.
package animation;

public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /** tween(durationMillis, delayMillis, easing); bit 1 of defaults leaves delay out, bit 2 easing. */
    public static TweenSpec tween(int durationMillis, int delayMillis, Object easing, int defaults) {
        return t.c_2.q(durationMillis, delayMillis, easing, defaults);
    }
}
