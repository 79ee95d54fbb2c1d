// Stand-in for the fling decay's deceleration rate (androidx.compose.animation's FlingCalculator): 2, as the stand-in's
// flings slow at a constant rate (their distance grows with the square of the velocity).
package s;

public final class L {
    public static final float a = 2f;

    private L() {
    }
}
