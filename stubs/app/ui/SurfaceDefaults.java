// Stand-in for androidx.compose.material3.TopAppBarDefaults under the invented name app.ui.SurfaceDefaults (the same colours as O.k3_2).
package app.ui;

public final class SurfaceDefaults {
    private SurfaceDefaults() {
    }

    /** topAppBarColors(containerColor) */
    public static O.k3_2 topBarColors(long containerColor, Object composer) {
        return O.k3_2.a(containerColor, composer);
    }
}
