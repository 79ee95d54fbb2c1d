// Stand-in for androidx.compose.foundation.ClickableElement / CombinedClickableElement: keeps the click handlers; the node it sits on takes them.
package androidx.compose.foundation;

import androidx.compose.runtime.ScreenNode;

public final class ClickableElement implements d0.q_2, C0.Nodes.Applies {
    public final Object interactionSource;
    public final boolean enabled;
    public final String onClickLabel;
    public final Object role;
    public final Object onClick;
    public final Object onLongClick;

    public ClickableElement(Object interactionSource, boolean enabled, String onClickLabel, Object role, Object onClick, Object onLongClick) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public void applyTo(ScreenNode node) {
        // A disabled clickable swallows the click: its handler does not run.
        node.onClick = enabled ? C0.Nodes.action(onClick) : () -> null;
        if (enabled && onLongClick != null) {
            node.onLongClick = C0.Nodes.action(onLongClick);
        }
        if (!enabled) {
            node.enabled = false;
        }
        // Here the label becomes the node's text when it has none; in Compose onClickLabel only
        // labels the click action for accessibility.
        if (node.text == null && onClickLabel != null && !onClickLabel.isEmpty()) {
            node.text = onClickLabel;
        }
    }

    @Override
    public String toString() {
        return "clickable(enabled=" + enabled + ")";
    }
}
