// Stand-in for androidx.compose.ui.text.font.FontFamilyResolverImpl under its minified name: b = resolve(fontFamily,
// fontWeight, fontStyle, fontSynthesis). The stand-in has no font files: a family resolves to the platform typeface
// of its generic name (or the default), bold from weight 600 and italic for style 1, as an immutable result.
package Q0;

import android.graphics.Typeface;

public final class e_2 implements d_2 {
    public Object b(Object fontFamily, Object fontWeight, int fontStyle, int fontSynthesis) {
        Typeface base = fontFamily instanceof q_2 && ((q_2) fontFamily).b != null
                ? Typeface.create(((q_2) fontFamily).b, Typeface.NORMAL) : Typeface.DEFAULT;
        boolean bold = fontWeight instanceof k_2 && ((k_2) fontWeight).a >= 600;
        boolean italic = fontStyle == 1;
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return new s_2(Typeface.create(base, style));
    }
}
