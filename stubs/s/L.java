// Stand-in for the fling decay's DecelerationRate constant (androidx.compose.animation's FlingCalculator): ln(0.78) / ln(0.9).
package s;

public final class L {
    public static final float a = (float) (Math.log(0.78) / Math.log(0.9));

    private L() {
    }
}
