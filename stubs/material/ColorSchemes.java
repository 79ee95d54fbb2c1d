// Stand-in for androidx.compose.material3.ColorSchemeKt's LocalColorScheme under a second invented name (the same local as ColorSchemeDefaults.localColorScheme).
package material;

public final class ColorSchemes {
    public static final R.R0_2 LocalColorScheme = ColorSchemeDefaults.localColorScheme;

    private ColorSchemes() {
    }
}
