// Stand-in for androidx.compose.material3.ColorSchemeKt under an invented name: LocalColorScheme holding a material.ColorScheme (baseline light by default) and lightColorScheme$default.
package material;

public final class ColorSchemeDefaults {
    /** LocalColorScheme as the files that read a material.ColorScheme see it (ThemeProvider provides it and O.T_2.a together). */
    public static final R.R0_2 localColorScheme = new R.R0_2(ColorSchemeDefaults::baseline);

    private ColorSchemeDefaults() {
    }

    /** lightColorScheme() with Material 3's baseline light colours */
    static ColorScheme baseline() {
        return ColorScheme.of(ColorScheme.slots(O.Q_2.light()));
    }

    /**
     * lightColorScheme$default: the decompiled call passes primary, onPrimary, primaryContainer, onPrimaryContainer,
     * secondary, onSecondary, secondaryContainer, onSecondaryContainer, background, onBackground, surface, onSurface,
     * surfaceVariant, onSurfaceVariant, inverseSurface, inverseOnSurface, error, onError, outline, outlineVariant; a
     * colour whose bit of mask is set takes the baseline light value (surfaceTint follows primary, as in material3).
     */
    public static ColorScheme lightColorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long inverseSurface, long inverseOnSurface, long error, long onError, long outline, long outlineVariant, int mask) {
        long[] v = ColorScheme.slots(O.Q_2.light());
        ColorScheme.put(v, 0, primary, mask);
        ColorScheme.put(v, 1, onPrimary, mask);
        ColorScheme.put(v, 2, primaryContainer, mask);
        ColorScheme.put(v, 3, onPrimaryContainer, mask);
        ColorScheme.put(v, 5, secondary, mask);
        ColorScheme.put(v, 6, onSecondary, mask);
        ColorScheme.put(v, 7, secondaryContainer, mask);
        ColorScheme.put(v, 8, onSecondaryContainer, mask);
        ColorScheme.put(v, 13, background, mask);
        ColorScheme.put(v, 14, onBackground, mask);
        ColorScheme.put(v, 15, surface, mask);
        ColorScheme.put(v, 16, onSurface, mask);
        ColorScheme.put(v, 17, surfaceVariant, mask);
        ColorScheme.put(v, 18, onSurfaceVariant, mask);
        v[19] = v[0];
        ColorScheme.put(v, 20, inverseSurface, mask);
        ColorScheme.put(v, 21, inverseOnSurface, mask);
        ColorScheme.put(v, 22, error, mask);
        ColorScheme.put(v, 23, onError, mask);
        ColorScheme.put(v, 26, outline, mask);
        ColorScheme.put(v, 27, outlineVariant, mask);
        return ColorScheme.of(v);
    }
}
