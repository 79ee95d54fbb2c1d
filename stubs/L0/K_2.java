// Stand-in for androidx.compose.ui.text.TextStyle: a SpanStyle (a) and a ParagraphStyle (b).
package L0;

public final class K_2 {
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
        this(new C_2((mask & 1) != 0 ? k0.t_2.g : color, (mask & 2) != 0 ? 0L : fontSize, (mask & 4) != 0 ? null : fontWeight, null, null, null, null,
                (mask & (1 << 7)) != 0 ? 0L : letterSpacing, null, null, null, k0.t_2.g, null, null, null, null),
                new t_2((mask & (1 << 15)) != 0 ? Integer.MIN_VALUE : textAlign, Integer.MIN_VALUE, (mask & (1 << 17)) != 0 ? 0L : lineHeight, null, null,
                        null, Integer.MIN_VALUE, Integer.MIN_VALUE, null),
                (mask & (1 << 19)) != 0 ? null : platformStyle);
    }

    /** TextStyle(color, fontSize, fontWeight, lineHeight) */
    public K_2(long color, long fontSize, Q0.k_2 fontWeight, long lineHeight) {
        this(new C_2(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, k0.t_2.g, null, null, null, null),
                new t_2(Integer.MIN_VALUE, Integer.MIN_VALUE, lineHeight, null, null, null, Integer.MIN_VALUE, Integer.MIN_VALUE, null));
    }

    /** merge(other): other's specified values win */
    public K_2 d(K_2 other) {
        if (other == null || other == d) {
            return this;
        }
        return new K_2(a.a(other.a), b.a(other.b), other.c != null ? other.c : c);
    }

    /** copy(color, fontSize, fontWeight, …, lineHeight …) with a default mask: bit 0 color, 1 fontSize, 2 fontWeight, 6 lineHeight kept from style when set */
    public static K_2 a(K_2 style, long color, long fontSize, Q0.k_2 fontWeight, Object fontFamily, long letterSpacing, long lineHeight,
            Object textAlign, Object textDecoration, int mask) {
        C_2 s = style.a;
        C_2 span = new C_2((mask & 1) != 0 ? s.a : color, (mask & 2) != 0 ? s.b : fontSize, (mask & 4) != 0 ? s.c : fontWeight, s.d, s.e,
                (mask & 16) != 0 ? s.f : fontFamily, s.g, (mask & 32) != 0 ? s.h : letterSpacing, s.i, s.j, s.k, s.l,
                (mask & 256) != 0 ? s.m : textDecoration, s.n, s.o, s.p);
        t_2 p = style.b;
        t_2 para = new t_2(p.a, p.b, (mask & 64) != 0 ? p.c : lineHeight, p.d, p.e, p.f, p.g, p.h, p.i);
        return new K_2(span, para, style.c);
    }

    /** color */
    public long b() {
        return a.a;
    }

    /** fontSize */
    public long e() {
        return a.b;
    }
}
