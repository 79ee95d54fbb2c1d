// Stand-in for androidx.compose.ui.text.SpanStyle: the character-level part of a text style (foreground, size, weight, family …), kept as values.
package L0;

/**
 * Two styles holding the same values are not equal in this stub, since it has no equals or
 * hashCode, unlike Compose, whose SpanStyle compares them value by value.
 */
public final class C_2 {
    public final W0.m_2 a;
    public final long b;
    public final Q0.k_2 c;
    public final Q0.i_2 d;
    public final Q0.j e;
    public final Q0.q_2 f;
    public final String g;
    public final long h;
    public final W0.a_2 i;
    public final W0.n_2 j;
    public final S0.b_2 k;
    public final long l;
    public final W0.j m;
    public final graphics.N_2 n;
    public final w_2 o;
    public final m0.e_2 p;

    public C_2(W0.m_2 textForegroundStyle, long fontSize, Q0.k_2 fontWeight, Q0.i_2 fontStyle, Q0.j fontSynthesis, Q0.q_2 fontFamily,
            String fontFeatureSettings, long letterSpacing, W0.a_2 baselineShift, W0.n_2 textGeometricTransform, S0.b_2 localeList, long background,
            W0.j textDecoration, graphics.N_2 shadow, w_2 platformStyle, m0.e_2 drawStyle) {
        this.a = textForegroundStyle;
        this.b = fontSize;
        this.c = fontWeight;
        this.d = fontStyle;
        this.e = fontSynthesis;
        this.f = fontFamily;
        this.g = fontFeatureSettings;
        this.h = letterSpacing;
        this.i = baselineShift;
        this.j = textGeometricTransform;
        this.k = localeList;
        this.l = background;
        this.m = textDecoration;
        this.n = shadow;
        this.o = platformStyle;
        this.p = drawStyle;
    }

    /** SpanStyle(color, fontSize, fontWeight, letterSpacing) with the rest unspecified */
    public C_2(long color, long fontSize, Q0.k_2 fontWeight, long letterSpacing) {
        this(W0.l_2.d(color), fontSize, fontWeight, null, null, null, null, letterSpacing, null, null, null, k0.t_2.g, null, null, null, null);
    }

    /** SpanStyle() with everything unspecified */
    public C_2() {
        this(k0.t_2.g, 0L, null, 0L);
    }

    /** merge(other): other's specified values win */
    public C_2 a(C_2 other) {
        if (other == null) {
            return this;
        }
        return new C_2(other.a != W0.l_2.a ? other.a : a, X0.TextUnitBits.e(other.b) ? b : other.b, other.c != null ? other.c : c,
                other.d != null ? other.d : d, other.e != null ? other.e : e, other.f != null ? other.f : f, other.g != null ? other.g : g,
                X0.TextUnitBits.e(other.h) ? h : other.h, other.i != null ? other.i : i, other.j != null ? other.j : j,
                other.k != null ? other.k : k, other.l != k0.t_2.g ? other.l : l, other.m != null ? other.m : m, other.n != null ? other.n : n,
                other.o != null ? other.o : o, other.p != null ? other.p : p);
    }
}
