/*
 * Exposes five SettingsStore flows as fields, each set once in the constructor. Every field
 * aliases the store property assigned to it there, such as sortFlow holding appLock and
 * fontSizeFlow holding defaultForm.
 */
package app.quicknote2;

public final class PreferencesViewModel extends androidx.lifecycle.b0_2 {
    public final R3.K_2 fontSizeFlow;
    public final R3.K_2 lastSyncFlow;
    public final R3.K_2 pinnedFlow;
    public final R3.K_2 sortFlow;
    public final R3.K_2 viewModeFlow;
    public final SettingsStore preferences;

    public PreferencesViewModel(SettingsStore preferences) {
        super();
        D3.l_2.f(preferences, "preferences");
        this.preferences = preferences;
        this.pinnedFlow = preferences.historyLexiconLock;
        this.sortFlow = preferences.appLock;
        this.viewModeFlow = preferences.transcriptionMode;
        this.fontSizeFlow = preferences.defaultForm;
        this.lastSyncFlow = preferences.pauseOnSilence;
    }
}
