// Stand-in for androidx.compose.material3.ColorSchemeKt's LocalColorScheme under the invented name app.material.ThemeLocals (its value read as an app.material.ColorPalette).
package app.material;

public final class ThemeLocals {
    /** LocalColorScheme: the baseline light scheme unless a theme provides another */
    public static final R.R0_2 localColors = new R.R0_2(() -> ColorPalette.of(O.Q_2.light()));

    private ThemeLocals() {
    }
}
