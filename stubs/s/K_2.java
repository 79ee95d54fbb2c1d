// Stand-in for androidx.compose.foundation.gestures/animation FlingCalculator: a the friction, b the physical deceleration coefficient for the density.
package s;

public class K_2 {
    public final float a;
    public final float b;

    public K_2(float friction, X0.b_2 density) {
        this.a = friction;
        // gravity (9.80665 m/s^2) * inches per meter (39.37) * pixels per inch (160 dpi * density) * 0.84
        this.b = 9.80665f * 39.37f * density.c() * 160.0f * 0.84f;
    }
}
