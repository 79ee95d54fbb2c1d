/*
 * Scaffold content lambda that receives the inner padding, a composer and change flags, and
 * composes the settings body inside a padded container. It records whether the padding changed and
 * skips when nothing changed and the composer allows it. Otherwise it builds a new
 * AsrSettingsContent from its captured state holders.
 */
package app.ui2;

import app.action.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import z.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.state2.StateUtils;
import kotlin.jvm.functions.Function3;

public final class AsrSettingsScaffold implements Function3 {
    public final boolean localOnly;
    public final boolean cloudEnabled;
    public final LanveVelSetupViewModel viewModel;
    public final ActionCallback onPreviewToggle;
    public final MutableState settingsState;
    public final MutableState asrStatus;
    public final MutableState editedState;

    public AsrSettingsScaffold(boolean localOnly, boolean cloudEnabled, LanveVelSetupViewModel viewModel, ActionCallback onPreviewToggle, MutableState settingsState, MutableState asrStatus, MutableState editedState) {
        this.localOnly = localOnly;
        this.cloudEnabled = cloudEnabled;
        this.viewModel = viewModel;
        this.onPreviewToggle = onPreviewToggle;
        this.settingsState = settingsState;
        this.asrStatus = asrStatus;
        this.editedState = editedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues innerPadding = (PaddingValues) p1;
        Composer p12 = (Composer) p2;
        int iIntValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "padding");
        // When the caller gave no flag for the padding, it is compared now: 4 marks changed and 2
        // marks unchanged.
        if ((iIntValue & 6) == 0) {
            iIntValue |= p12.changed(innerPadding) ? 4 : 2;
        }
        // Composes unless the flags show no changes and skipping is allowed.
        if ((iIntValue & 19) != 18 || !p12.getSkipping()) {
            MutableState mutableState = this.settingsState;
            LanveVelSetupViewModel lanveVelSetupViewModel = this.viewModel;
            MutableState mutableState2 = this.asrStatus;
            MutableState mutableState3 = this.editedState;
            boolean z = this.localOnly;
            boolean z2 = this.cloudEnabled;
            ActionCallback actionCallback = this.onPreviewToggle;
            // localOnly fills the content's experimentalModel slot and cloudEnabled its
            // localPreviewEnabled slot, so the flags change names on the way in.
            AsrSettingsContent contentCtrl = new AsrSettingsContent(z, z2, lanveVelSetupViewModel, actionCallback, mutableState, mutableState2, mutableState3);
            // Only the padding's flag bits are forwarded, combined with a fixed flag for the
            // content lambda.
            ComposeHelpers.PaddedContainer(innerPadding, null, StateUtils.getOrCreateState(1432737848, contentCtrl, p12), p12, (iIntValue & 14) | 384);
        } else {
            p12.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
