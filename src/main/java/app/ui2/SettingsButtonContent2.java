/*
 * Supplies four row-scoped composable bodies chosen by variant, all driven by one boolean. Variant
 * 0 shows one of two fixed labels in a Button, variant 1 shows a Switch, variant 2 shows an up or
 * down arrow icon, and any other variant shows a fixed TextButton label whose colour depends on
 * the flag. Each body first tests the changed flags and lets the composer skip when it may, and
 * returns Unit either way.
 */
package app.ui2;

import androidx.compose.material3.SwitchKt;
import app.keyboard.ui.JoinTransform;
import app.quicknote2.KeyboardUtils;
import app.ui.Color;
import app.ui.IconComposables;
import app.ui.LocalContentColor;
import app.ui.TextComposables;
import app.voiceinput.VoiceInputUtils;
import d0.ModifierCompanion;
import graphics.ColorValues;
import J0.ToggleHelpers;
import Q0.FontWeight;
import R.Composer;
import R.ComposerCompanion;
import z.RowScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsButtonContent2 implements Function3 {
    public final int variant;
    /**
     * Read as the label choice in variant 0, the Switch's checked state in variant 1, the arrow
     * direction in variant 2 and the full-versus-faded text colour in the default variant.
     */
    public final boolean isUpdating;

    public SettingsButtonContent2(int variant, boolean isUpdating) {
        this.variant = variant;
        this.isUpdating = isUpdating;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                RowScope button = (RowScope) scopeArg;
                Composer mainContainerBackground = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                // Skipping is allowed only when bit 0x10 is set, bit 0x01 is clear and the
                // composer reports isSkipping. For example, changed 16 gives 16 & 0x11 = 16 and
                // may skip, while 17 or 0 always renders. The other variants use the same test.
                if ((intValue & 0x11) != 16 || !mainContainerBackground.isSkipping()) {
                    TextComposables.Text(this.isUpdating ? "\u66f4\u65b0\u4e2d" : "\u66f4\u65b0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, mainContainerBackground, 0, 0, 131070);
                } else {
                    mainContainerBackground.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                RowScope settingsListRow = (RowScope) scopeArg;
                Composer mainContainerBackground2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(settingsListRow, "$this$SettingsListRow");
                if ((intValue2 & 0x11) != 16 || !mainContainerBackground2.isSkipping()) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The JoinTransform instance is created once for this position and reused on
                    // later passes, so rowClickable keeps the same callback.
                    mainContainerBackground2.startReplaceableGroup(1130111848);
                    Object rememberedValue = mainContainerBackground2.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new JoinTransform(18);
                        mainContainerBackground2.updateRememberedValue(rememberedValue);
                    }
                    mainContainerBackground2.endReplaceableGroup(false);
                    // The Switch gets null for its change callback, so the only callback here is
                    // the remembered JoinTransform given to rowClickable on the modifier.
                    SwitchKt.Switch(this.isUpdating, null, ToggleHelpers.rowClickable(companion, (Function1) rememberedValue), null, false, null, null, mainContainerBackground2, 48, 120);
                } else {
                    mainContainerBackground2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RowScope settingsListRow2 = (RowScope) scopeArg;
                Composer mainContainerBackground3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(settingsListRow2, "$this$SettingsListRow");
                if ((intValue3 & 0x11) != 16 || !mainContainerBackground3.isSkipping()) {
                    // An up arrow when the flag is true and a down arrow otherwise; the tint is
                    // the LocalContentColor value read from the composer at this point.
                    IconComposables.Icon(this.isUpdating ? VoiceInputUtils.getKeyboardArrowUpIcon() : KeyboardUtils.getKeyboardArrowDownIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 22), ((k0.t_2) mainContainerBackground3.consume(LocalContentColor.INSTANCE)).a, mainContainerBackground3, 432, 0);
                } else {
                    mainContainerBackground3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope textButton = (RowScope) scopeArg;
                Composer mainContainerBackground4 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((intValue4 & 0x11) != 16 || !mainContainerBackground4.isSkipping()) {
                    long textColor;
                    // Each colour branch sits in its own replaceable group with a distinct key, so
                    // the two branches are recorded under different groups. True uses the content
                    // colour as it is, and false uses the same colour at alpha 0.4.
                    if (this.isUpdating) {
                        mainContainerBackground4.startReplaceableGroup(-631482227);
                        textColor = ((k0.t_2) mainContainerBackground4.consume(LocalContentColor.INSTANCE)).a;
                        mainContainerBackground4.endReplaceableGroup(false);
                    } else {
                        mainContainerBackground4.startReplaceableGroup(-631371464);
                        textColor = ColorValues.withAlpha(0.4f, ((k0.t_2) mainContainerBackground4.consume(LocalContentColor.INSTANCE)).a);
                        mainContainerBackground4.endReplaceableGroup(false);
                    }
                    TextComposables.Text("\u4fdd\u5b58", null, textColor, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, mainContainerBackground4, 196614, 0, 131034);
                } else {
                    mainContainerBackground4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
