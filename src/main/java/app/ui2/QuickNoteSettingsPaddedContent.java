/*
 * Adapts the settings block to a Function3 content slot taking padding values, a composer and
 * flags. Each invoke that does not take the S() path builds a fresh QuickNoteSettingsContent from
 * this object's 23 fields. It wraps that content with Z.f_2.b under the number 140800592 and hands
 * it with the padding to ComposeHelpers.PaddedContainer. The fields mirror
 * QuickNoteSettingsContent's constructor one for one and are forwarded unchanged.
 */
package app.ui2;

import app.quicknote2.PreferencesViewModel;
import kotlin.jvm.functions.Function3;

public final class QuickNoteSettingsPaddedContent implements Function3 {
    public final boolean quickNoteEnabled;
    public final R.Z_2 biometricLockState;
    public final R.Z_2 historyLockState;
    public final Integer minValue;
    public final Integer maxValue;
    public final LanveVelSetupViewModel settingsStore;
    public final C3.a_2 onLoadHistory;
    public final C3.a_2 onEditDictionary;
    public final C3.a_2 onExport;
    public final C3.a_2 onImport;
    public final C3.a_2 onReset;
    public final C3.a_2 onTranscriptionConfig;
    public final PreferencesViewModel quickNoteController;
    public final R.Z_2 biometricEnabled;
    public final R.Z_2 historyEnabled;
    public final R.Z_2 syncState;
    public final R.Z_2 sensitiveFlag;
    public final R.Z_2 apiKeyText;
    public final R.Z_2 outputState;
    public final R.Z_2 transcriptionModeState;
    public final R.Z_2 pauseOnSilenceState;
    public final R.Z_2 aiInstructionState;
    public final R.Z_2 promptText;

    public QuickNoteSettingsPaddedContent(boolean quickNoteEnabled, R.Z_2 biometricLockState, R.Z_2 historyLockState, Integer minValue, Integer maxValue, LanveVelSetupViewModel settingsStore, C3.a_2 onLoadHistory, C3.a_2 onEditDictionary, C3.a_2 onExport, C3.a_2 onImport, C3.a_2 onReset, C3.a_2 onTranscriptionConfig, PreferencesViewModel quickNoteController, R.Z_2 biometricEnabled, R.Z_2 historyEnabled, R.Z_2 syncState, R.Z_2 sensitiveFlag, R.Z_2 apiKeyText, R.Z_2 outputState, R.Z_2 transcriptionModeState, R.Z_2 pauseOnSilenceState, R.Z_2 aiInstructionState, R.Z_2 promptText) {
        this.quickNoteEnabled = quickNoteEnabled;
        this.biometricLockState = biometricLockState;
        this.historyLockState = historyLockState;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.settingsStore = settingsStore;
        this.onLoadHistory = onLoadHistory;
        this.onEditDictionary = onEditDictionary;
        this.onExport = onExport;
        this.onImport = onImport;
        this.onReset = onReset;
        this.onTranscriptionConfig = onTranscriptionConfig;
        this.quickNoteController = quickNoteController;
        this.biometricEnabled = biometricEnabled;
        this.historyEnabled = historyEnabled;
        this.syncState = syncState;
        this.sensitiveFlag = sensitiveFlag;
        this.apiKeyText = apiKeyText;
        this.outputState = outputState;
        this.transcriptionModeState = transcriptionModeState;
        this.pauseOnSilenceState = pauseOnSilenceState;
        this.aiInstructionState = aiInstructionState;
        this.promptText = promptText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z.b0_2 paddingValues = (z.b0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        D3.l_2.f(paddingValues, "padding");
        // Bits 1 and 2 (mask 6) describe the padding argument. If the caller set neither,
        // g(padding) decides: true ORs in 4, false ORs in 2. Example: flags 0 with g false become
        // 2.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.g(paddingValues) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4, and only the exact value 18 with E() true takes the S()
        // path. Continuing the example, 2 & 19 is 2, so the content is built.
        if ((iIntValue & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            // Fields are read into locals and passed by position. The constructor wants
            // biometricLockState before historyLockState, and historyEnabled right after
            // biometricEnabled, so this order must be kept or states get swapped without a compile
            // error.
            R.Z_2 mutableState = this.historyLockState;
            R.Z_2 mutableState2 = this.biometricLockState;
            LanveVelSetupViewModel asrViewModel = this.settingsStore;
            PreferencesViewModel preferencesViewModel = this.quickNoteController;
            R.Z_2 mutableState3 = this.historyEnabled;
            boolean z2 = this.quickNoteEnabled;
            Integer num = this.minValue;
            Integer num2 = this.maxValue;
            C3.a_2 actionCallback = this.onLoadHistory;
            C3.a_2 actionCallback2 = this.onEditDictionary;
            C3.a_2 actionCallback3 = this.onExport;
            C3.a_2 actionCallback4 = this.onImport;
            C3.a_2 actionCallback5 = this.onReset;
            C3.a_2 actionCallback6 = this.onTranscriptionConfig;
            R.Z_2 mutableState12 = this.biometricEnabled;
            R.Z_2 mutableState4 = this.syncState;
            R.Z_2 mutableState5 = this.sensitiveFlag;
            R.Z_2 mutableState6 = this.apiKeyText;
            R.Z_2 mutableState7 = this.outputState;
            R.Z_2 mutableState8 = this.transcriptionModeState;
            R.Z_2 mutableState9 = this.pauseOnSilenceState;
            R.Z_2 mutableState10 = this.aiInstructionState;
            R.Z_2 mutableState11 = this.promptText;
            QuickNoteSettingsContent content = new QuickNoteSettingsContent(z2, mutableState2, mutableState, num, num2, asrViewModel, actionCallback, actionCallback2, actionCallback3, actionCallback4, actionCallback5, actionCallback6, preferencesViewModel, mutableState12, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11);
            // flags & 14 keeps only bits 1 to 3 before 384 is ORed in, so the example's 2 becomes
            // 386 for PaddedContainer.
            ComposeHelpers.PaddedContainer(paddingValues, null, Z.f_2.b(140800592, content, composer), composer, iIntValue & 14 | 384);
        }
        return kotlin.Unit.INSTANCE;
    }
}
