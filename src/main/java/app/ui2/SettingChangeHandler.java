package app.ui2;

import java.util.List;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 tracks a correction override for the switch. Any other mode passes the saved and edited
 * term lists to applyChanges.
 */
public final class SettingChangeHandler implements Function1 {
    public final int mode;
    public final ProperNounViewModel owner;
    public final R.Z_2 settingsState;

    public SettingChangeHandler(ProperNounViewModel properNounViewModel, R.Z_2 mutableState, int i) {
        this.mode = i;
        this.owner = properNounViewModel;
        this.settingsState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean b = (Boolean) obj;
                // If saved is true, choosing false stores false and choosing true again stores
                // null. A null Boolean here throws when unboxed.
                boolean zBooleanValue = b;
                boolean zBooleanValue2 = ((AppSettings) this.settingsState.getValue()).asrProperNounCorrectionEnabled;
                ProperNounViewModel properNounViewModel = this.owner;
                // Matching the saved setting clears the override
                Boolean bValue = zBooleanValue == zBooleanValue2 ? null : b;
                properNounViewModel.enabledDraft.setValue(bValue);
                return kotlin.Unit.INSTANCE;
            default:
                List list = (List) obj;
                D3.l_2.f(list, "it");
                List list2 = ((AppSettings) this.settingsState.getValue()).asrProperNounTerms;
                // applyChanges receives the saved terms first and the new list second.
                this.owner.applyChanges(list2, list);
                return kotlin.Unit.INSTANCE;
        }
    }
}
