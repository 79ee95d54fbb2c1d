// Stand-in for androidx.compose.ui.graphics.Color.copy(alpha) (minified, static over the packed colour): the colour with the given alpha, as graphics.ColorValues.withAlpha.
package graphics;

public final class t_2 {
    private t_2() {
    }

    public static long b(float alpha, long color) {
        return ColorValues.withAlpha(alpha, color);
    }
}
