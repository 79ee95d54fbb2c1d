// Stand-in for androidx.compose.animation.core.FloatAnimationSpec. As every animation of the stand-ins, a spec is at
// its target at once: b = getValueFromNanos, c = getVelocityFromNanos, d = getDurationNanos, f = getEndVelocity.
package t;

public interface B_2 {
    default float b(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return targetValue;
    }

    default float c(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return 0f;
    }

    default long d(float initialValue, float targetValue, float initialVelocity) {
        return 0L;
    }

    default float f(float initialValue, float targetValue, float initialVelocity) {
        return c(d(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}
