// Stand-in for androidx.compose.material3.SurfaceKt (Surface) under the invented name app.ui.PanelSurface (the same surface node as O.W2_2).
package app.ui;

public final class PanelSurface {
    private PanelSurface() {
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    public static void render(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border,
            Object content, Object composer, int changed, int mask) {
        O.W2_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, mask);
    }
}
