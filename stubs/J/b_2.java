// Stand-in for androidx.compose.foundation.text.modifiers.MinLinesConstrainer's cache key: the layout direction (a), the resolved style (b), density (c) and font resolver (d) it was made for; h is the last one made.
package J;

public final class b_2 {
    /** the last cache entry (MinLinesConstrainer.last) */
    public static b_2 h;
    public final X0.k_2 a;
    public final L0.K_2 b;
    public final X0.c_2 c;
    public final Object d;

    public b_2(X0.k_2 layoutDirection, L0.K_2 style, X0.c_2 density, Object fontFamilyResolver) {
        this.a = layoutDirection;
        this.b = style;
        this.c = density;
        this.d = fontFamilyResolver;
    }
}
