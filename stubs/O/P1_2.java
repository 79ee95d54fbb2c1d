// Stand-in for androidx.compose.material3.RippleKt: ripple(bounded, radius, color) and the ripple composition locals (a LocalRippleConfiguration, b LocalUseFallbackRippleImplementation); nothing is drawn.
package O;

public final class P1_2 {
    public static final R.R0_2 a = new R.R0_2(() -> null);
    public static final R.R0_2 b = new R.R0_2(() -> null);
    public final boolean c;
    public final float d;
    public final long e;

    private P1_2(boolean bounded, float radius, long color) {
        this.c = bounded;
        this.d = radius;
        this.e = color;
    }

    /** ripple(bounded, radius, color): the indication a clickable shows when pressed */
    public static P1_2 a(boolean bounded, float radius, long color) {
        return new P1_2(bounded, radius, color);
    }
}
