/*
 * Composable content body for a text tab: it attaches a click handler to a base modifier and
 * renders a TierChip whose content is a ChipContent built from the label, the button colors and a
 * color. Nothing is emitted when the composer can skip.
 */
package app.keyboard.ui2;

import actions.Action2;
import functions.ActionCallback;
import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.c_2;
import app.keyboard.ui.ChipContent;
import app.state2.ComposableLambda;
import composable.ComposableLambdaImpl;
import interaction.MutableInteractionSource;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TabContent implements Action2 {
    public final ButtonVariant colors;
    public final float elevation;
    public final String label;
    public final ActionCallback onClick;
    public final MutableInteractionSource shape;
    public final long color;

    public TabContent(MutableInteractionSource shape, ActionCallback onClick, float elevation, ButtonVariant colors, String label, long color) {
        this.shape = shape;
        this.onClick = onClick;
        this.elevation = elevation;
        this.colors = colors;
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // onClick and shape go to a_2.c on top of c_2.c; unlike SymbolTabContent there is no
            // long-tap or repeating-action branch.
            Modifier clickModifier = a_2.c(c_2.c, this.shape, null, false, null, null, this.onClick, 28);
            long color = this.color;
            String label = this.label;
            ButtonVariant buttonVariant = this.colors;
            // The same ButtonVariant instance is handed to both the chip and its content, so both
            // are built from one set of colors.
            ComposableLambdaImpl content = ComposableLambda.composableLambda(1540179341, new ChipContent(label, buttonVariant, color), composer);
            // Tonal and shadow elevations are fixed at 0 here, and shape is also passed as the
            // chip's interaction source.
            ComponentsKt.TierChip(clickModifier, this.elevation, buttonVariant, null, 0L, this.shape, 0.0f, 0.0f, content, composer, 100859904, 216);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
