/*
 * Composable body that forwards its stored callbacks and view models to
 * AsrSettingsUi.DataPrivacyScreen. It holds seven callbacks, five view models and two flag words,
 * and passes them on in the order the constructor received them.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.quicknote2.PreferencesViewModel;
import app.quicknote2.QuickNoteViewModel;
import kotlin.Unit;

public final class SettingsScreen implements Action2 {
    /**
     * action1 to action7 are passed on by position; the constructor's third parameter, named
     * onBack, lands in action3.
     */
    public final ActionCallback action1;
    public final ActionCallback action2;
    public final ActionCallback action3;
    public final ActionCallback action4;
    public final ActionCallback action5;
    public final ActionCallback action6;
    public final ActionCallback action7;
    public final LanveVelSetupViewModel asrViewModel;
    public final UserTermsViewModel userTermsViewModel;
    public final HistoryCountViewModel historyViewModel;
    public final PreferencesViewModel preferencesViewModel;
    public final QuickNoteViewModel quickNoteViewModel;
    /**
     * changedFlags and changedFlags2 are the caller's two changed-flag words, and only the first
     * gets its lowest bit set before conversion.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public SettingsScreen(ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback onBack, ActionCallback actionCallback3, ActionCallback actionCallback4, ActionCallback actionCallback5, ActionCallback actionCallback6, LanveVelSetupViewModel lanveVelSetupViewModel, UserTermsViewModel userTermsViewModel, HistoryCountViewModel historyViewModel, PreferencesViewModel preferencesViewModel, QuickNoteViewModel quickNoteViewModel, int i, int i2) {
        this.action1 = actionCallback;
        this.action2 = actionCallback2;
        this.action3 = onBack;
        this.action4 = actionCallback3;
        this.action5 = actionCallback4;
        this.action6 = actionCallback5;
        this.action7 = actionCallback6;
        this.asrViewModel = lanveVelSetupViewModel;
        this.userTermsViewModel = userTermsViewModel;
        this.historyViewModel = historyViewModel;
        this.preferencesViewModel = preferencesViewModel;
        this.quickNoteViewModel = quickNoteViewModel;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value given to invoke is read and dropped; the flags come only from the
        // fields.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
        // The arguments follow constructor order, then the composer and the two converted flag
        // words.
        AsrSettingsUi.DataPrivacyScreen(this.action1, this.action2, this.action3, this.action4, this.action5, this.action6, this.action7, this.asrViewModel, this.userTermsViewModel, this.historyViewModel, this.preferencesViewModel, this.quickNoteViewModel, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
