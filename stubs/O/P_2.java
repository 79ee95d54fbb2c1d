// Stand-in for androidx.compose.material3.CheckboxKt: a checkbox node with its state; a click hands the opposite state to onCheckedChange.
package O;

import androidx.compose.runtime.ScreenNode;

public final class P_2 {
    private P_2() {
    }

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource); mask 8: enabled defaults to true */
    public static void a(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object composer, int changed, int mask) {
        toggle("checkbox", checked, onCheckedChange, modifier, (mask & 8) != 0 || enabled);
    }

    static void toggle(String kind, boolean checked, Object onChange, Object modifier, boolean enabled) {
        ScreenNode n = C0.Nodes.leaf(kind, null, C0.Nodes.mod(modifier));
        n.value = checked;
        n.enabled = enabled;
        if (onChange != null) {
            if (enabled) {
                n.onClick = () -> C0.Nodes.call(onChange, !checked);
                n.onValueChange = C0.Nodes.taker(onChange);
            } else {
                n.onClick = () -> null;
            }
        }
    }
}
