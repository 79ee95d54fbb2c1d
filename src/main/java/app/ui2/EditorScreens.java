package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import app.state2.ComposableLambda;

/**
 * The editor row that SettingsSection (a restart lambda) redraws; no file held it. Written plainly from that caller: what
 * the parameters give is shown, and the callbacks are handed to the controls.
 */
public final class EditorScreens {
    private EditorScreens() {
    }

    /**
     * The row: its title (a click runs onClick), a switch showing checked that runs onToggle while enabled, an
     * expand button showing expanded that runs onExpand, and the content while expanded.
     */
    public static void EditorScreen(String title, boolean enabled, ActionCallback onToggle, ActionCallback onExpand, ActionCallback onClick,
            boolean checked, boolean expanded, ComposableLambda content, Composer composer, int changed, int changed1) {
        ScreenTree.add("text", title).onClick = onClick;
        ScreenNode toggle = ScreenTree.add("switch", title);
        toggle.value = checked;
        toggle.enabled = enabled;
        toggle.onClick = enabled ? onToggle : null;
        ScreenTree.add("button", expanded ? "收起" : "展开").onClick = onExpand;
        if (expanded && content != null) {
            content.invoke(composer, 0);
        }
    }
}
