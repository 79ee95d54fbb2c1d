// Stand-in for androidx.compose.material3.RadioButtonKt: a radio node with its state that runs onClick.
package O;

import androidx.compose.runtime.ScreenNode;

public final class N1_2 {
    private N1_2() {
    }

    /** RadioButton(selected, onClick, modifier, enabled, colors, interactionSource); mask 8: enabled defaults to true */
    public static void a(boolean selected, Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object composer,
            int changed, int mask) {
        boolean on = (mask & 8) != 0 || enabled;
        ScreenNode n = C0.Nodes.leaf("radio", null, C0.Nodes.mod(modifier));
        n.value = selected;
        n.enabled = on;
        if (onClick != null) {
            n.onClick = on ? C0.Nodes.action(onClick) : () -> null;
        }
    }
}
