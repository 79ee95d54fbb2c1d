// Stands in for androidx.compose.ui.text.platform.AndroidParagraphIntrinsics (minified): one paragraph's widths measured with android.text at the style's font size (fonts resolve to the platform default, so never stale).
package T0;

import android.text.Layout;
import android.text.TextPaint;

import java.util.List;

public final class c_2 implements L0.s_2 {
    private final String text;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /** fontFamilyResolver */
    public final Q0.d_2 e;
    /** resolvedTypefaces: the latest typeface tracker (a B1.w_2 chain) */
    public Object j_2;

    public c_2(String text, L0.K_2 style, List spanStyles, List placeholders, Q0.d_2 fontFamilyResolver, X0.b_2 density) {
        this.text = text;
        this.e = fontFamilyResolver;
        long fontSize = style.a.b;
        if (!X0.TextUnitBits.e(fontSize)) {
            paint.setTextSize(density.R(fontSize));
        }
    }

    /** maxIntrinsicWidth: the text on one line. */
    @Override
    public float a() {
        return Layout.getDesiredWidth(text, paint);
    }

    @Override
    public boolean b() {
        return false;
    }

    /** minIntrinsicWidth: the widest word. */
    @Override
    public float c() {
        float widest = 0.0f;
        for (String word : text.split("\\s+")) {
            widest = Math.max(widest, Layout.getDesiredWidth(word, paint));
        }
        return widest;
    }
}
