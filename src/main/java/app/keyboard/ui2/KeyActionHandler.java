/*
 * Passes one stored C3.a_2 action to one of six composables, chosen by the variant given at
 * construction. Variant 0 calls NoteUiUtils.OpenSettingsButton, 1 calls VoiceOverlayKt.retryIcon,
 * 2 calls AsrSettingsUi.VerifyScreen, and 3 and 4 call StoreUpdate's ImportDoneStep and
 * PickFileStep. Each branch sends the composer, plus the stored flags with their lowest bit set,
 * through R.d_2.e0.
 */
package app.keyboard.ui2;

import app.navigation.NoteUiUtils;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;
import kotlin.Unit;

public final class KeyActionHandler implements C3.d_2 {
    public final int variant;
    public final C3.a_2 action;
    public final int changed;

    /**
     * variant is the last parameter and is stored as given, with no range check.
     */
    public KeyActionHandler(C3.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        // p1 must be an Integer specifically, not just any Number, or the cast on the next
        // statement throws.
        R.p_2 composer = (R.p_2) p0;
        ((Integer) p1).intValue();
        switch (this.variant) {
            case 0: {
                int changedFlags = R.d_2.e0(this.changed | 1);
                NoteUiUtils.OpenSettingsButton(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // As in every branch, changed = 2 would be sent as e0(3).
                int changedFlags = R.d_2.e0(this.changed | 1);
                VoiceOverlayKt.retryIcon(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = R.d_2.e0(this.changed | 1);
                AsrSettingsUi.VerifyScreen(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = R.d_2.e0(this.changed | 1);
                app.ui2.StoreUpdate.ImportDoneStep(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = R.d_2.e0(this.changed | 1);
                app.ui2.StoreUpdate.PickFileStep(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Variants 5 and up, and any negative value, all show ImportFailedStep.
            default: {
                int changedFlags = R.d_2.e0(this.changed | 1);
                app.ui2.StoreUpdate.ImportFailedStep(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
