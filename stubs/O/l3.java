// Stand-in for androidx.compose.material3.Typography: the theme's named text styles, with the baseline sizes.
package O;

public final class l3 extends app.ui.SnapshotResult {
    /** displayLarge */
    public final L0.K_2 a;
    /** displayMedium */
    public final L0.K_2 b;
    /** displaySmall */
    public final L0.K_2 c;
    /** headlineLarge */
    public final L0.K_2 d;
    /** headlineMedium */
    public final L0.K_2 e;
    /** headlineSmall */
    public final L0.K_2 f;
    /** titleLarge */
    public final L0.K_2 g;
    /** titleMedium */
    public final L0.K_2 h;
    /** titleSmall */
    public final L0.K_2 i;
    /** bodyLarge */
    public final L0.K_2 j;
    /** bodyMedium */
    public final L0.K_2 k;
    /** bodySmall */
    public final L0.K_2 l;
    /** labelLarge */
    public final L0.K_2 m;
    /** labelMedium */
    public final L0.K_2 n;
    /** labelSmall */
    public final L0.K_2 o;

    public l3(L0.K_2 displayLarge, L0.K_2 displayMedium, L0.K_2 displaySmall, L0.K_2 headlineLarge, L0.K_2 headlineMedium, L0.K_2 headlineSmall, L0.K_2 titleLarge, L0.K_2 titleMedium, L0.K_2 titleSmall, L0.K_2 bodyLarge, L0.K_2 bodyMedium, L0.K_2 bodySmall, L0.K_2 labelLarge, L0.K_2 labelMedium, L0.K_2 labelSmall) {
        super(headlineSmall, titleMedium, bodyMedium, bodySmall);
        this.a = displayLarge;
        this.b = displayMedium;
        this.c = displaySmall;
        this.d = headlineLarge;
        this.e = headlineMedium;
        this.f = headlineSmall;
        this.g = titleLarge;
        this.h = titleMedium;
        this.i = titleSmall;
        this.j = bodyLarge;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.n = labelMedium;
        this.o = labelSmall;
    }

    /** Typography() with the baseline styles */
    public l3() {
        this(style(57, 64, 400),
                style(45, 52, 400),
                style(36, 44, 400),
                style(32, 40, 400),
                style(28, 36, 400),
                style(24, 32, 400),
                style(22, 28, 400),
                style(16, 24, 500),
                style(14, 20, 500),
                style(16, 24, 400),
                style(14, 20, 400),
                style(12, 16, 400),
                style(14, 20, 500),
                style(12, 16, 500),
                style(11, 16, 500));
    }

    /**
     * Each style sets only colour, size, weight and line height. Material3's baseline styles also
     * set letter spacing and a font family, which these leave unset.
     */
    private static L0.K_2 style(int size, int lineHeight, int weight) {
        return new L0.K_2(k0.t_2.g, X0.TextUnitBits.f(size), new Q0.k_2(weight), X0.TextUnitBits.f(lineHeight));
    }
}
