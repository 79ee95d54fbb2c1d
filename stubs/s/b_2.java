// Stand-in for androidx.compose.animation's fling spline: a(time) gives, at time (0..1 of the fling), the share of the
// distance covered (a) and the speed as a multiple of the average (b); a fling slowing at a constant rate: t(2 - t), 2(1 - t).
package s;

public final class b_2 {
    public final float a;
    public final float b;

    public b_2(float distanceCoefficient, float velocityCoefficient) {
        this.a = distanceCoefficient;
        this.b = velocityCoefficient;
    }

    /** flingPosition(time) */
    public static b_2 a(float time) {
        float t = Math.min(Math.max(time, 0f), 1f);
        return new b_2(t * (2f - t), 2f * (1f - t));
    }
}
