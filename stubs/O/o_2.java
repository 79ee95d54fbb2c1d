// Stand-in for androidx.compose.material3.AndroidMenu_androidKt (DropdownMenuItem): a menu item node that runs its click.
package O;

import androidx.compose.runtime.ScreenNode;

public final class o_2 {
    private o_2() {
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource); mask 32: enabled defaults to true */
    public static void b(Object text, Object onClick, Object modifier, Object leadingIcon, Object trailingIcon, boolean enabled, Object colors,
            Object contentPadding, Object interactionSource, Object composer, int changed, int mask) {
        boolean on = (mask & 32) != 0 || enabled;
        ScreenNode n = C0.Nodes.open("menuitem", C0.Nodes.mod(modifier));
        try {
            n.onClick = on ? C0.Nodes.action(onClick) : () -> null;
            n.enabled = on;
            C0.Nodes.slot(leadingIcon, composer, 0);
            C0.Nodes.slot(text, composer, 0);
            C0.Nodes.slot(trailingIcon, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
