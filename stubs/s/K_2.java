// Stand-in for androidx.compose.foundation.gestures/animation FlingCalculator: a the friction, b the physical deceleration coefficient for the density;
// b(velocity) the log its caller takes the fling's distance from, a(velocity) the fling's info (velocity, distance, duration in ms).
package s;

public class K_2 {
    public final float a;
    public final float b;

    public K_2(float friction, X0.b_2 density) {
        this.a = friction;
        // gravity (9.80665 m/s^2) * inches per meter (39.37) * pixels per inch (160 dpi * density) * 0.84
        this.b = 9.80665f * 39.37f * density.c() * 160.0f * 0.84f;
    }

    /**
     * b(velocity): the log of the velocity over a*b. The stand-in's fling slows at a constant rate, so with the
     * rate s.L.a (2) a fling covers velocity^2 / (a*b), the distance its caller works out from this log.
     */
    public final double b(float velocity) {
        return Math.log(Math.abs(velocity) / (a * b));
    }

    /** a(velocity): the fling's info: the distance it covers and its duration, slowing evenly from velocity to rest. */
    public final FlingInfo a(float velocity) {
        float distance = velocity * velocity / (a * b);
        long duration = (long) (2000.0 * Math.abs(velocity) / (a * b));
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
