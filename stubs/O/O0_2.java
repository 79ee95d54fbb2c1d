// Stand-in for material3's ButtonKt, IconButtonKt, AlertDialogKt and DividerKt (R8 put them together), plus MaterialTheme.colorScheme/typography reads.
package O;

import androidx.compose.runtime.ScreenNode;

public final class O0_2 {
    private O0_2() {
    }

    private static void button(String kind, Object onClick, Object modifier, boolean enabled, Object content, Object composer, boolean rowScope) {
        ScreenNode n = C0.Nodes.open(kind, C0.Nodes.mod(modifier));
        try {
            // A disabled button swallows the click.
            n.onClick = enabled ? C0.Nodes.action(onClick) : () -> null;
            n.enabled = enabled;
            if (rowScope) {
                C0.Nodes.slot(content, z.l0_2.a, composer, 0);
            } else {
                C0.Nodes.slot(content, composer, 0);
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content); mask 4: enabled defaults to true */
    public static void b(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding,
            Object interactionSource, Object content, Object composer, int changed, int mask) {
        button("button", onClick, modifier, (mask & 4) != 0 || enabled, content, composer, true);
    }

    /** OutlinedButton(…) as Button */
    public static void g(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding,
            Object interactionSource, Object content, Object composer, int changed, int mask) {
        // This gives the same button node as Button, and border and colours are ignored;
        // material3's OutlinedButton draws an outline around a transparent container.
        button("button", onClick, modifier, (mask & 4) != 0 || enabled, content, composer, true);
    }

    /** TextButton(…) as Button */
    public static void i(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding,
            Object interactionSource, Object content, Object composer, int changed, int mask) {
        button("button", onClick, modifier, (mask & 4) != 0 || enabled, content, composer, true);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); mask 4: enabled defaults to true */
    public static void e(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content, Object composer, int changed,
            int mask) {
        button("button", onClick, modifier, (mask & 4) != 0 || enabled, content, composer, false);
    }

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties) */
    public static void a(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object icon, Object title, Object text,
            Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation,
            Object properties, Object composer, int changed, int changed1, int mask) {
        // The dialog goes into the current tree, and onDismissRequest is only stored as the node's
        // value. Material3 shows AlertDialog in its own window and calls onDismissRequest on back
        // press or on a tap outside it.
        ScreenNode n = C0.Nodes.open("dialog", C0.Nodes.mod(modifier));
        try {
            n.value = C0.Nodes.action(onDismissRequest);
            C0.Nodes.slot(icon, composer, 0);
            C0.Nodes.slot(title, composer, 0);
            C0.Nodes.slot(text, composer, 0);
            C0.Nodes.slot(dismissButton, composer, 0);
            C0.Nodes.slot(confirmButton, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** HorizontalDivider(modifier, thickness, color) */
    public static void d(Object modifier, float thickness, long color, Object composer, int changed, int mask) {
        C0.Nodes.leaf("divider", null, C0.Nodes.mod(modifier));
    }

    /** MaterialTheme.colorScheme */
    public static Q_2 k(Object composer) {
        return (Q_2) ((androidx.compose.runtime.Composer) composer).consume(T_2.a);
    }

    /** MaterialTheme.typography */
    public static l3 l(Object composer) {
        return (l3) ((androidx.compose.runtime.Composer) composer).consume(m3_2.a);
    }
}
