// Stand-in for androidx.compose.animation.core AnimationSpecKt / AnimatableKt (q = tween, p = spring, a = Animatable(Float)).
package t;

public final class c_2 {
    private c_2() {
    }

    /** tween(durationMillis, delayMillis, easing); bit 1 of defaults leaves delay out, bit 2 easing. */
    public static animation.TweenSpec q(int durationMillis, int delayMillis, Object easing, int defaults) {
        return new animation.TweenSpec(durationMillis, (defaults & 2) != 0 ? 0 : delayMillis, easing);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 0 of defaults leaves the damping ratio out, bit 1 the stiffness. */
    public static d0_2 p(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new d0_2((defaults & 1) != 0 ? 1.0f : dampingRatio, (defaults & 2) != 0 ? 1500.0f : stiffness, visibilityThreshold);
    }

    /** Animatable(initialValue). */
    public static b_2 a(float initialValue) {
        return new animation.Animatable(initialValue);
    }
}
