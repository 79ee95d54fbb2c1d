// Stand-in for androidx.compose.material3.ColorScheme under an invented name: an O.Q_2 (what MaterialTheme provides) with the named fields the files read, and copy$default.
package material;

public class ColorScheme extends O.Q_2 {
    public final long primary;
    public final long surface;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long error;

    public ColorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint, long inverseSurface, long inverseOnSurface, long error, long onError, long errorContainer, long onErrorContainer, long outline, long outlineVariant, long scrim, long surfaceBright, long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow, long surfaceContainerLowest, long surfaceDim) {
        super(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
        this.primary = primary;
        this.surface = surface;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.error = error;
    }

    /** The 36 colours in the constructor's order (slot i is bit i of a $default mask). */
    static long[] slots(O.Q_2 s) {
        return new long[] {s.a, s.b, s.c, s.d, s.e, s.f, s.g, s.h, s.i, s.j, s.k, s.l, s.m, s.n, s.o, s.p, s.q, s.r,
                s.s, s.t, s.u, s.v, s.w, s.x, s.y, s.z, s.A, s.B, s.C, s.D, s.E, s.F, s.G, s.H, s.I, s.J};
    }

    static ColorScheme of(long[] v) {
        return new ColorScheme(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28],
                v[29], v[30], v[31], v[32], v[33], v[34], v[35]);
    }

    /** Takes value for slot where the mask's bit for it is clear (Compose's $default convention). */
    static void put(long[] v, int slot, long value, int mask) {
        if ((mask & (1 << slot)) == 0) {
            v[slot] = value;
        }
    }

    /**
     * copy$default(primary = ..., background = ..., surface = ...): the decompiled call passes the primary, four
     * colours of the primary group (onPrimary .. inversePrimary), the background, the surface, and five more
     * (onBackground, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint); each is taken only where its bit
     * of mask is clear, every other colour is the scheme's own.
     */
    public static ColorScheme copy(ColorScheme scheme, long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary, long background, long surface, long onBackground, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint, int mask) {
        long[] v = slots(scheme);
        put(v, 0, primary, mask);
        put(v, 1, onPrimary, mask);
        put(v, 2, primaryContainer, mask);
        put(v, 3, onPrimaryContainer, mask);
        put(v, 4, inversePrimary, mask);
        put(v, 13, background, mask);
        put(v, 14, onBackground, mask);
        put(v, 15, surface, mask);
        put(v, 16, onSurface, mask);
        put(v, 17, surfaceVariant, mask);
        put(v, 18, onSurfaceVariant, mask);
        put(v, 19, surfaceTint, mask);
        return of(v);
    }
}
