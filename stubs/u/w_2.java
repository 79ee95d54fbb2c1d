// Stand-in for the composed factory of Modifier.combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, onClick): the node takes the click and long-click handlers.
package u;

import kotlin.jvm.functions.Function3;

/**
 * The factory ignores onDoubleClick, onLongClickLabel, the composer and changed, and passes no
 * interaction source, while Compose's combinedClickable keeps them.
 */
public final class w_2 implements Function3<Object, Object, Object, Object> {
    private final boolean enabled;
    private final String onClickLabel;
    private final Object role;
    private final String onLongClickLabel;
    private final Object onLongClick;
    private final Object onDoubleClick;
    private final Object onClick;

    public w_2(boolean enabled, String onClickLabel, Object role, String onLongClickLabel, Object onLongClick, Object onDoubleClick, Object onClick) {
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onLongClickLabel = onLongClickLabel;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return C0.Nodes.mod(modifier).h(new androidx.compose.foundation.ClickableElement(null, enabled, onClickLabel, role, onClick, onLongClick));
    }
}
