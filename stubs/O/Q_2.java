// Stand-in for androidx.compose.material3.ColorScheme: the theme's named colours (fields in the constructor's order), with the baseline light scheme; material.ColorScheme extends it.
package O;

/**
 * Unlike material3's ColorScheme, which is a final Kotlin class, this one is open to subclassing.
 */
public class Q_2 {
    /** primary */
    public final long a;
    /** onPrimary */
    public final long b;
    /** primaryContainer */
    public final long c;
    /** onPrimaryContainer */
    public final long d;
    /** inversePrimary */
    public final long e;
    /** secondary */
    public final long f;
    /** onSecondary */
    public final long g;
    /** secondaryContainer */
    public final long h;
    /** onSecondaryContainer */
    public final long i;
    /** tertiary */
    public final long j;
    /** onTertiary */
    public final long k;
    /** tertiaryContainer */
    public final long l;
    /** onTertiaryContainer */
    public final long m;
    /** background */
    public final long n;
    /** onBackground */
    public final long o;
    /** surface */
    public final long p;
    /** onSurface */
    public final long q;
    /** surfaceVariant */
    public final long r;
    /** onSurfaceVariant */
    public final long s;
    /** surfaceTint */
    public final long t;
    /** inverseSurface */
    public final long u;
    /** inverseOnSurface */
    public final long v;
    /** error */
    public final long w;
    /** onError */
    public final long x;
    /** errorContainer */
    public final long y;
    /** onErrorContainer */
    public final long z;
    /** outline */
    public final long A;
    /** outlineVariant */
    public final long B;
    /** scrim */
    public final long C;
    /** surfaceBright */
    public final long D;
    /** surfaceContainer */
    public final long E;
    /** surfaceContainerHigh */
    public final long F;
    /** surfaceContainerHighest */
    public final long G;
    /** surfaceContainerLow */
    public final long H;
    /** surfaceContainerLowest */
    public final long I;
    /** surfaceDim */
    public final long J;

    public Q_2(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint, long inverseSurface, long inverseOnSurface, long error, long onError, long errorContainer, long onErrorContainer, long outline, long outlineVariant, long scrim, long surfaceBright, long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow, long surfaceContainerLowest, long surfaceDim) {
        this.a = primary;
        this.b = onPrimary;
        this.c = primaryContainer;
        this.d = onPrimaryContainer;
        this.e = inversePrimary;
        this.f = secondary;
        this.g = onSecondary;
        this.h = secondaryContainer;
        this.i = onSecondaryContainer;
        this.j = tertiary;
        this.k = onTertiary;
        this.l = tertiaryContainer;
        this.m = onTertiaryContainer;
        this.n = background;
        this.o = onBackground;
        this.p = surface;
        this.q = onSurface;
        this.r = surfaceVariant;
        this.s = onSurfaceVariant;
        this.t = surfaceTint;
        this.u = inverseSurface;
        this.v = inverseOnSurface;
        this.w = error;
        this.x = onError;
        this.y = errorContainer;
        this.z = onErrorContainer;
        this.A = outline;
        this.B = outlineVariant;
        this.C = scrim;
        this.D = surfaceBright;
        this.E = surfaceContainer;
        this.F = surfaceContainerHigh;
        this.G = surfaceContainerHighest;
        this.H = surfaceContainerLow;
        this.I = surfaceContainerLowest;
        this.J = surfaceDim;
    }

    /** lightColorScheme() with the baseline colours */
    public static Q_2 light() {
        // This takes no arguments, so every colour is the baseline one. Material3's
        // lightColorScheme takes each colour as an optional parameter.
        return new Q_2(
                k0.t_2.d(0xFF6750A4),
                k0.t_2.d(0xFFFFFFFF),
                k0.t_2.d(0xFFEADDFF),
                k0.t_2.d(0xFF21005D),
                k0.t_2.d(0xFFD0BCFF),
                k0.t_2.d(0xFF625B71),
                k0.t_2.d(0xFFFFFFFF),
                k0.t_2.d(0xFFE8DEF8),
                k0.t_2.d(0xFF1D192B),
                k0.t_2.d(0xFF7D5260),
                k0.t_2.d(0xFFFFFFFF),
                k0.t_2.d(0xFFFFD8E4),
                k0.t_2.d(0xFF31111D),
                k0.t_2.d(0xFFFEF7FF),
                k0.t_2.d(0xFF1D1B20),
                k0.t_2.d(0xFFFEF7FF),
                k0.t_2.d(0xFF1D1B20),
                k0.t_2.d(0xFFE7E0EC),
                k0.t_2.d(0xFF49454F),
                k0.t_2.d(0xFF6750A4),
                k0.t_2.d(0xFF322F35),
                k0.t_2.d(0xFFF5EFF7),
                k0.t_2.d(0xFFB3261E),
                k0.t_2.d(0xFFFFFFFF),
                k0.t_2.d(0xFFF9DEDC),
                k0.t_2.d(0xFF410E0B),
                k0.t_2.d(0xFF79747E),
                k0.t_2.d(0xFFCAC4D0),
                k0.t_2.d(0xFF000000),
                k0.t_2.d(0xFFFEF7FF),
                k0.t_2.d(0xFFF3EDF7),
                k0.t_2.d(0xFFECE6F0),
                k0.t_2.d(0xFFE6E0E9),
                k0.t_2.d(0xFFF7F2FA),
                k0.t_2.d(0xFFFFFFFF),
                k0.t_2.d(0xFFDED8E1));
    }
}
