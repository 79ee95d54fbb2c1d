// Stand-in for androidx.compose.material3.SurfaceKt: Surface holds its content in a surface node.
package O;

public final class W2_2 {
    private W2_2() {
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border,
            Object content, Object composer, int changed, int mask) {
        C0.Nodes.within("surface", modifier, content, composer, 0);
    }
}
