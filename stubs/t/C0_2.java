// Stand-in for androidx.compose.animation.core.VectorizedAnimationSpec (b = getDurationNanos, c = getVelocityFromNanos, d = getValueFromNanos, i = getEndVelocity).
package t;

public interface C0_2 {
    long b(q_2 initialValue, q_2 targetValue, q_2 initialVelocity);

    q_2 c(long playTimeNanos, q_2 initialValue, q_2 targetValue, q_2 initialVelocity);

    q_2 d(long playTimeNanos, q_2 initialValue, q_2 targetValue, q_2 initialVelocity);

    q_2 i(q_2 initialValue, q_2 targetValue, q_2 initialVelocity);
}
