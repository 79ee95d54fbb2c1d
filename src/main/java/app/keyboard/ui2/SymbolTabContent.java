/*
 * Composable content body for a symbol tab: it picks one input modifier from the supplied
 * callbacks, then renders a TierChip whose content is a padded, tinted icon drawn by
 * SymbolButtonContent in its description-carrying form. All settings are fixed at construction and
 * reused on every composition pass, and nothing is emitted when the composer can skip.
 */
package app.keyboard.ui2;

import actions.Action2;
import functions.ActionCallback;
import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.c_2;
import app.state2.ComposableLambda;
import composable.ComposableLambdaImpl;
import app.voiceinput.VoiceInputUtils;
import interaction.MutableInteractionSource;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SymbolTabContent implements Action2 {
    public final ButtonVariant colors;
    public final float contentPadding;
    public final float elevation;
    public final float shadowElevation;
    public final MutableInteractionSource shape;
    public final float tonalElevation;
    public final long textColor;
    public final String text;
    public final ImageVector icon;
    public final ActionCallback onFocus;
    public final ActionCallback onTap;
    public final ActionCallback onLongTap;

    public SymbolTabContent(ActionCallback onTap, ActionCallback onLongTap, MutableInteractionSource shape, ActionCallback onFocus, float elevation, ButtonVariant colors, float tonalElevation, float shadowElevation, float contentPadding, ImageVector icon, String text, long textColor) {
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.shape = shape;
        this.onFocus = onFocus;
        this.elevation = elevation;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.contentPadding = contentPadding;
        this.icon = icon;
        this.text = text;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier baseModifier = c_2.c;
            ActionCallback actionCallback = this.onTap;
            // Exactly one input behaviour is attached, by priority: a non-null onTap gives the
            // repeating-action modifier; otherwise a non-null onLongTap goes to a_2.f along with
            // shape and onFocus; otherwise a_2.c gets shape and onFocus only. Example: onTap null
            // and onLongTap set takes the a_2.f branch.
            Modifier modifier = baseModifier.then((actionCallback != null ? VoiceInputUtils.withRepeatingAction(companion, actionCallback) : this.onLongTap != null ? a_2.f(companion, this.shape, null, this.onLongTap, this.onFocus, 188) : a_2.c(companion, this.shape, null, false, null, null, this.onFocus, 28)));
            // The interaction source reaches TierChip only when onTap is null, matching the two
            // branches above that also receive shape.
            MutableInteractionSource eventChannel = actionCallback == null ? this.shape : null;
            long color = this.textColor;
            float padding = this.contentPadding;
            ImageVector imageVector = this.icon;
            // text becomes the icon's content description, and the icon reuses this tab's padding
            // and text color.
            ComposableLambdaImpl content = ComposableLambda.composableLambda(-1986818060, new SymbolButtonContent(padding, imageVector, this.text, color), composer);
            // Elevation, colors, tonal and shadow elevation pass through unchanged, while the
            // fourth and fifth arguments are left as null and 0L.
            ComponentsKt.TierChip(modifier, this.elevation, this.colors, null, 0L, eventChannel, this.tonalElevation, this.shadowElevation, content, composer, 100663296, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
