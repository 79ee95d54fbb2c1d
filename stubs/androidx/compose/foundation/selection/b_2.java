// Stand-in for androidx.compose.foundation.selection.SelectableKt and ToggleableKt: the node takes the selected/toggled state and the handler.
package androidx.compose.foundation.selection;

import androidx.compose.runtime.ScreenNode;

public final class b_2 {
    private b_2() {
    }

    /** Modifier.selectable(selected, enabled, role, onClick) without interaction source; mask 2: enabled defaults to true, 4: no role */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier, boolean selected, Object role, Object onClick, int mask) {
        return modifier.h(new Toggle(selected, true, (mask & 4) != 0 ? null : role, onClick, false));
    }

    /** Modifier.toggleable(value, enabled, role, onValueChange); mask 2: enabled defaults to true, 4: no role */
    public static d0.q_2 d(androidx.compose.ui.Modifier modifier, boolean value, boolean enabled, Object role, Object onValueChange, int mask) {
        return modifier.h(new Toggle(value, (mask & 2) != 0 || enabled, (mask & 4) != 0 ? null : role, onValueChange, true));
    }

    /** SelectableElement / ToggleableElement */
    public static final class Toggle implements d0.q_2, C0.Nodes.Applies {
        public final boolean value;
        public final boolean enabled;
        public final Object role;
        public final Object handler;
        /** true: handler takes the new Boolean (toggleable); false: handler takes nothing (selectable) */
        public final boolean takesValue;

        Toggle(boolean value, boolean enabled, Object role, Object handler, boolean takesValue) {
            this.value = value;
            this.enabled = enabled;
            this.role = role;
            this.handler = handler;
            this.takesValue = takesValue;
        }

        @Override
        public void applyTo(ScreenNode node) {
            node.value = value;
            if (!enabled) {
                node.enabled = false;
                node.onClick = () -> null;
                return;
            }
            if (takesValue) {
                node.onClick = () -> C0.Nodes.call(handler, !value);
                node.onValueChange = C0.Nodes.taker(handler);
            } else {
                node.onClick = C0.Nodes.action(handler);
            }
        }
    }
}
