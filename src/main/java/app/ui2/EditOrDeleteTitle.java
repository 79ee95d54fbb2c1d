/*
 * Composable body for a provider's icon: kind 0 draws the edit icon and any other kind draws the
 * delete icon. Each icon's label is a fixed prefix joined to the provider's display name by
 * HashHelper.withPrefix. Its tint comes from LocalContentColor, read from the composer at draw
 * time.
 */
package app.ui2;


import hashing.HashHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.settings.ProviderId;
import app.settings.ProviderRegistry;
import app.ui.Color;
import app.ui.IconComposables;
import app.ui.LocalContentColor;
import app.ui2.ComposeUtils;
import app.util.AppUtilsKt;
import graphics.ColorValues;
import kotlin.Unit;

public final class EditOrDeleteTitle implements Action2 {
    public final int kind;
    public final ProviderId item;

    public EditOrDeleteTitle(ProviderId providerId, int i) {
        this.kind = i;
        this.item = providerId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        ProviderId providerId = this.item;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The icon is drawn unless the low two bits of the changed value equal 2 and the
                // composer allows skipping; in that case the group is skipped and its earlier
                // output stays.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComposables.Icon(AppUtilsKt.getEditIcon(), HashHelper.withPrefix("编辑 ", ProviderRegistry.displayName(providerId)), androidx.compose.foundation.layout.c_2.k(companion, 18), ((Color) composer.consume(LocalContentColor.INSTANCE)).value, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The delete icon takes the current content color at alpha 0.78, so it is
                    // dimmer than the edit icon, which uses the color unchanged.
                    IconComposables.Icon(ComposeUtils.getDeleteIcon(), HashHelper.withPrefix("删除 ", ProviderRegistry.displayName(providerId)), androidx.compose.foundation.layout.c_2.k(companion, 18), ColorValues.withAlpha(0.78f, ((Color) composer2.consume(LocalContentColor.INSTANCE)).packed), composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
