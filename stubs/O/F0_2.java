// Stand-in for androidx.compose.material3.MaterialThemeKt: MaterialTheme provides its colour scheme and typography to its content.
package O;

public final class F0_2 {
    private F0_2() {
    }

    /** MaterialTheme(colorScheme, shapes, typography, content) */
    public static void a(Object colorScheme, Object shapes, Object typography, Object content, Object composer, int changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        java.util.List<Object> provided = new java.util.ArrayList<>();
        if (colorScheme != null) {
            provided.add(T_2.a.a(colorScheme));
        }
        if (typography != null) {
            provided.add(m3_2.a.a(typography));
        }
        c.startProviders(provided.toArray());
        try {
            C0.Nodes.slot(content, composer, 0);
        } finally {
            c.endProviders();
        }
    }
}
