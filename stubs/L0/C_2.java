// Stand-in for androidx.compose.ui.text.SpanStyle: the character-level part of a text style (colour, size, weight, family …), kept as values.
package L0;

public final class C_2 {
    public final long a;
    public final long b;
    public final Q0.k_2 c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final String g;
    public final long h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final long l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;

    public C_2(long color, long fontSize, Q0.k_2 fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, String fontFeatureSettings,
            long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object textDecoration,
            Object shadow, Object platformStyle, Object drawStyle) {
        this.a = color;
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

    /** SpanStyle() with everything unspecified */
    public C_2() {
        this(k0.t_2.g, 0L, null, null, null, null, null, 0L, null, null, null, k0.t_2.g, null, null, null, null);
    }

    /** merge(other): other's specified values win */
    public C_2 a(C_2 other) {
        if (other == null) {
            return this;
        }
        return new C_2(other.a != k0.t_2.g ? other.a : a, X0.TextUnitBits.e(other.b) ? b : other.b, other.c != null ? other.c : c,
                other.d != null ? other.d : d, other.e != null ? other.e : e, other.f != null ? other.f : f, other.g != null ? other.g : g,
                X0.TextUnitBits.e(other.h) ? h : other.h, other.i != null ? other.i : i, other.j != null ? other.j : j,
                other.k != null ? other.k : k, other.l != k0.t_2.g ? other.l : l, other.m != null ? other.m : m, other.n != null ? other.n : n,
                other.o != null ? other.o : o, other.p != null ? other.p : p);
    }
}
