// Stand-in for androidx.compose.ui.text.ParagraphStyle: the paragraph-level part of a text style (alignment, direction, line height …), kept as values.
package L0;

public final class t_2 {
    public final int a;
    public final int b;
    public final long c;
    public final W0.o_2 d;
    public final v_2 e;
    public final W0.g_2 f;
    public final int g;
    public final int h;
    public final W0.p_2 i;

    public t_2(int textAlign, int textDirection, long lineHeight, W0.o_2 textIndent, v_2 platformStyle, W0.g_2 lineHeightStyle, int lineBreak,
            int hyphens, W0.p_2 textMotion) {
        // This stub does not check the line height, while Compose's ParagraphStyle fails with an
        // IllegalStateException when a specified line height is negative.
        this.a = textAlign;
        this.b = textDirection;
        this.c = lineHeight;
        this.d = textIndent;
        this.e = platformStyle;
        this.f = lineHeightStyle;
        this.g = lineBreak;
        this.h = hyphens;
        this.i = textMotion;
    }

    /** ParagraphStyle() with everything unspecified */
    public t_2() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE, 0L, null, null, null, 0, Integer.MIN_VALUE, null);
    }

    /** merge(other): other's specified values win */
    public t_2 a(t_2 other) {
        if (other == null) {
            return this;
        }
        return new t_2(other.a != Integer.MIN_VALUE ? other.a : a, other.b != Integer.MIN_VALUE ? other.b : b,
                X0.TextUnitBits.e(other.c) ? c : other.c, other.d != null ? other.d : d, other.e != null ? other.e : e,
                other.f != null ? other.f : f, other.g != 0 ? other.g : g, other.h != Integer.MIN_VALUE ? other.h : h,
                other.i != null ? other.i : i);
    }
}
