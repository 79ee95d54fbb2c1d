/*
 * Re-invokes ServiceCard with the arguments captured at construction and the Composer passed as
 * the first argument. The Integer second argument is unboxed but not used, so a null there still
 * throws NullPointerException. The stored changed flags get their lowest bit set and pass through
 * updateChangedFlags, while the extra flags go through unchanged.
 */
package app.keyboard.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.actions.Action2;
import app.ui.actions.ActionCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.ComposeUtils;
import kotlin.Unit;

public final class ComposableInvoker implements Action2 {

    public final ActionCallback leadingContent;
    public final ActionCallback trailingContent;
    public final ImageVector modifier;
    public final String label;
    public final boolean enabled;
    public final float alpha;
    public final boolean selected;
    public final int changedFlags;
    public final int extraFlags;

    public ComposableInvoker(ActionCallback leadingContent, ActionCallback trailingContent, ImageVector modifier, String label, boolean enabled, float alpha, boolean selected, int changedFlags, int extraFlags) {
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.alpha = alpha;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The label, enabled state, alpha and selection are passed exactly as captured, so a new
        // value needs a new invoker.
        ComposeUtils.ServiceCard(this.leadingContent, this.trailingContent, this.modifier, this.label, this.enabled, this.alpha, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
