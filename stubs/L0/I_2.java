// Stand-in for androidx.compose.ui.text.TextMeasurer: measures one line of text in a style with android.graphics.Paint (the platform's default typeface) at the style's font size.
package L0;

public final class I_2 {
    private final X0.b_2 density;

    /** TextMeasurer(fontFamilyResolver, density, layoutDirection, cacheSize) */
    public I_2(Q0.d_2 fontFamilyResolver, X0.b_2 density, X0.k_2 layoutDirection, int cacheSize) {
        this.density = density;
    }

    /** TextMeasurer.measure(text, style) with the other arguments at their defaults: the layout's size packed as IntSize (width in the high half). */
    public static Layout a(I_2 measurer, String text, K_2 style) {
        android.graphics.Paint paint = new android.graphics.Paint();
        long fontSize = style.e();
        float sp = X0.TextUnitBits.e(fontSize) ? 14f : X0.TextUnitBits.c(fontSize);
        paint.setTextSize(measurer.density.R(X0.TextUnitBits.f(sp)));
        if (style.a.c != null && style.a.c.a >= 600) {
            paint.setFakeBoldText(true);
        }
        int width = (int) Math.ceil(paint.measureText(text));
        int height = (int) Math.ceil(paint.getFontSpacing());
        return new Layout(((long) width << 32) | (height & 0xFFFFFFFFL));
    }

    /** TextLayoutResult: c is its size (IntSize) */
    public static final class Layout {
        public final long c;

        Layout(long size) {
            this.c = size;
        }
    }
}
