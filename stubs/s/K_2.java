// Stand-in for androidx.compose.foundation.gestures/animation FlingCalculator: a the friction, b the physical deceleration coefficient for the density;
// b(velocity) the spline deceleration, a(velocity) the fling's info (velocity, distance, duration in ms).
package s;

public class K_2 {
    public final float a;
    public final float b;

    public K_2(float friction, X0.b_2 density) {
        this.a = friction;
        // gravity (9.80665 m/s^2) * inches per meter (39.37) * pixels per inch (160 dpi * density) * 0.84
        this.b = 9.80665f * 39.37f * density.c() * 160.0f * 0.84f;
    }

    /** getSplineDeceleration: ln(0.35 * |velocity| / (friction * coefficient)) */
    public final double b(float velocity) {
        return Math.log(0.35f * Math.abs(velocity) / (a * b));
    }

    /** flingInfo: the distance and duration a fling at velocity runs until it stops. */
    public final FlingInfo a(float velocity) {
        double deceleration = b(velocity);
        double rateMinusOne = L.a - 1.0;
        float distance = (float) (a * b * Math.exp(L.a / rateMinusOne * deceleration));
        long duration = (long) (1000.0 * Math.exp(deceleration / rateMinusOne));
        return new FlingInfo(velocity, distance, duration);
    }

    /** FlingInfo: a the initial velocity, b the distance, c the duration (ms). */
    public static final class FlingInfo {
        public final float a;
        public final float b;
        public final long c;

        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.a = initialVelocity;
            this.b = distance;
            this.c = duration;
        }
    }
}
