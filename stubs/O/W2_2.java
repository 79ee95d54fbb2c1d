// Stand-in for androidx.compose.material3.SurfaceKt: Surface holds its content in a surface node (the clickable one runs its onClick).
package O;

public final class W2_2 {
    private W2_2() {
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border,
            Object content, Object composer, int changed, int mask) {
        C0.Nodes.within("surface", modifier, content, composer, 0);
    }

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content): a clickable surface; mask 4: enabled defaults to true. */
    public static void b(Object onClick, Object modifier, boolean enabled, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object interactionSource, Object content, Object composer, int changed, int mask) {
        boolean on = (mask & 4) != 0 || enabled;
        androidx.compose.runtime.ScreenNode n = C0.Nodes.open("surface", C0.Nodes.mod(modifier));
        try {
            n.onClick = on ? C0.Nodes.action(onClick) : () -> null;
            n.enabled = on;
            C0.Nodes.slot(content, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
