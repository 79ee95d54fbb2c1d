// Stand-in for androidx.compose.material3.MaterialThemeKt.MaterialTheme under an invented name: provides the scheme on both LocalColorScheme names, then MaterialTheme (O.F0_2) composes the content.
package material;

public final class ThemeProvider {
    private ThemeProvider() {
    }

    /** MaterialTheme(colorScheme, shapes, typography, content) */
    public static void provide(ColorScheme colorScheme, Object shapes, Object typography, Object content, androidx.compose.runtime.Composer composer, int changed) {
        composer.startProviders(new Object[] {ColorSchemeDefaults.localColorScheme.a(colorScheme)});
        try {
            O.F0_2.a(colorScheme, shapes, typography, content, composer, changed);
        } finally {
            composer.endProviders();
        }
    }
}
