// Stand-in for androidx.compose.ui.text.TextStyle: a SpanStyle (a) and a ParagraphStyle (b).
package L0;

public final class K_2 implements text.RangeSet {
    /** TextStyle.Default */
    public static final K_2 d = new K_2(new C_2(), new t_2());
    public final C_2 a;
    public final t_2 b;
    /** platformStyle */
    public final x_2 c;

    public K_2(C_2 spanStyle, t_2 paragraphStyle) {
        this(spanStyle, paragraphStyle, null);
    }

    public K_2(C_2 spanStyle, t_2 paragraphStyle, x_2 platformStyle) {
        this.a = spanStyle;
        this.b = paragraphStyle;
        this.c = platformStyle;
    }

    /** TextStyle(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, platformStyle) with a default mask over the full parameter list (0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing, 15 textAlign, 17 lineHeight, 19 platformStyle) */
    public K_2(long color, long fontSize, Q0.k_2 fontWeight, long letterSpacing, int textAlign, long lineHeight, x_2 platformStyle, int mask) {
        this(new C_2((mask & 1) != 0 ? k0.t_2.g : color, (mask & 2) != 0 ? 0L : fontSize, (mask & 4) != 0 ? null : fontWeight,
                (mask & (1 << 7)) != 0 ? 0L : letterSpacing),
                new t_2((mask & (1 << 15)) != 0 ? Integer.MIN_VALUE : textAlign, Integer.MIN_VALUE, (mask & (1 << 17)) != 0 ? 0L : lineHeight, null, null,
                        null, 0, Integer.MIN_VALUE, null),
                (mask & (1 << 19)) != 0 ? null : platformStyle);
    }

    /** TextStyle(color, fontSize, fontWeight, lineHeight) */
    public K_2(long color, long fontSize, Q0.k_2 fontWeight, long lineHeight) {
        this(new C_2(color, fontSize, fontWeight, 0L),
                new t_2(Integer.MIN_VALUE, Integer.MIN_VALUE, lineHeight, null, null, null, 0, Integer.MIN_VALUE, null));
    }

    /** merge(other): other's specified values win */
    public K_2 d(K_2 other) {
        if (other == null || other == d) {
            return this;
        }
        return new K_2(a.a(other.a), b.a(other.b), other.c != null ? other.c : c);
    }

    /** copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign) with a default mask over the full parameter list (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 12 textDecoration, 15 textAlign, 17 lineHeight): a set bit keeps the style's value */
    public static K_2 a(K_2 style, long color, long fontSize, Q0.k_2 fontWeight, Object fontFamily, long letterSpacing, long lineHeight,
            Object textDecoration, Object textAlign, int mask) {
        C_2 s = style.a;
        C_2 span = new C_2((mask & 1) != 0 ? s.a : W0.l_2.d(color), (mask & 2) != 0 ? s.b : fontSize, (mask & 4) != 0 ? s.c : fontWeight, s.d, s.e,
                (mask & (1 << 5)) != 0 || !(fontFamily instanceof Q0.q_2) ? s.f : (Q0.q_2) fontFamily, s.g, (mask & (1 << 7)) != 0 ? s.h : letterSpacing,
                s.i, s.j, s.k, s.l, (mask & (1 << 12)) != 0 || !(textDecoration instanceof W0.j) ? s.m : (W0.j) textDecoration, s.n, s.o, s.p);
        t_2 p = style.b;
        int align = (mask & (1 << 15)) != 0 || !(textAlign instanceof W0.i_2) ? p.a : ((W0.i_2) textAlign).a;
        t_2 para = new t_2(align, p.b, (mask & (1 << 17)) != 0 ? p.c : lineHeight, p.d, p.e, p.f, p.g, p.h, p.i);
        return new K_2(span, para, style.c);
    }

    /** color */
    public long b() {
        return a.a.b();
    }

    /** fontSize */
    public long e() {
        return a.b;
    }
}
