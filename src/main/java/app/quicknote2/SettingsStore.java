/*
 * Loads user settings once, when the store is built, from a private SharedPreferences file. Each
 * setting is seeded into a private underscore holder made by R3.P_2.c, and a public R3.K_2 is
 * built from that holder. organizationConsent is the only setting kept as a plain mutable String
 * field.
 */
package app.quicknote2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;

public final class SettingsStore {
    public final SharedPreferences prefs;
    public final LinkedHashSet lock;
    public final R3.e0_2 _transcriptionMode;
    public final R3.K_2 transcriptionMode;
    public String organizationConsent;
    public final R3.e0_2 _defaultForm;
    public final R3.K_2 defaultForm;
    public final R3.e0_2 _pauseOnSilence;
    public final R3.K_2 pauseOnSilence;
    public final R3.e0_2 _appLock;
    public final R3.K_2 appLock;
    public final R3.e0_2 _historyLexiconLock;
    public final R3.K_2 historyLexiconLock;

    public SettingsStore(Context context) {
        D3.l_2.f(context, "context");
        // Mode 0 is Context.MODE_PRIVATE; every key below is read from this one file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("quicknote_preferences", 0);
        this.prefs = sharedPreferences;
        // A missing local_transcription key reads as false, which gives TranscriptionMode.Cloud.
        this._transcriptionMode = R3.P_2.c(prefs != null && prefs.getBoolean("local_transcription", false) ? TranscriptionMode.Local : TranscriptionMode.Cloud);
        this.transcriptionMode = new R3.K_2(_transcriptionMode);
        this.organizationConsent = prefs != null ? prefs.getString("organization_consent", null) : null;
        String form = prefs != null ? prefs.getString("default_form", null) : null;
        // form can be null when default_form was never stored, and it is passed to fromWireName
        // unchanged.
        this._defaultForm = R3.P_2.c(FormTypeCompanion.fromWireName(form));
        this.defaultForm = new R3.K_2(_defaultForm);
        // pause_on_silence is the one flag that defaults to true; the two lock flags default to
        // false.
        this._pauseOnSilence = R3.P_2.c(prefs != null ? prefs.getBoolean("pause_on_silence", true) : true);
        this.pauseOnSilence = new R3.K_2(_pauseOnSilence);
        this._appLock = R3.P_2.c(prefs != null ? prefs.getBoolean("app_lock_enabled", false) : false);
        this.appLock = new R3.K_2(_appLock);
        this._historyLexiconLock = R3.P_2.c(prefs != null ? prefs.getBoolean("history_lexicon_lock_enabled", false) : false);
        this.historyLexiconLock = new R3.K_2(_historyLexiconLock);
        this.lock = new LinkedHashSet<>();
    }
}
