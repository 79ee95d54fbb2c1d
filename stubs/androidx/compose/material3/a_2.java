// Stand-in for androidx.compose.material3.SwitchKt (Switch): a switch node with its state; a click hands the opposite state to onCheckedChange.
package androidx.compose.material3;

import androidx.compose.runtime.ScreenNode;

public final class a_2 {
    private a_2() {
    }

    /** Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource); mask 16: enabled defaults to true */
    public static void a(boolean checked, Object onCheckedChange, Object modifier, Object thumbContent, boolean enabled, Object colors,
            Object interactionSource, Object composer, int changed, int mask) {
        boolean on = (mask & 16) != 0 || enabled;
        ScreenNode n = C0.Nodes.leaf("switch", null, C0.Nodes.mod(modifier));
        n.value = checked;
        n.enabled = on;
        if (onCheckedChange != null) {
            if (on) {
                n.onClick = () -> C0.Nodes.call(onCheckedChange, !checked);
                n.onValueChange = C0.Nodes.taker(onCheckedChange);
            } else {
                n.onClick = () -> null;
            }
        }
    }
}
