// Stand-in for androidx.compose.material3.TopAppBarDefaults: the bar's height and colours.
package O;

public final class k3_2 {
    /** TopAppBarExpandedHeight in dp */
    public static final float a = 64f;
    public final long b;

    private k3_2(long containerColor) {
        this.b = containerColor;
    }

    /** topAppBarColors(containerColor) */
    public static k3_2 a(long containerColor, Object composer) {
        return new k3_2(containerColor);
    }
}
