/*
 * Preference-edit step that first applies one-time value migrations and then an update to the full
 * settings. Each of three retirement checks has its own Boolean flag key. When that flag is not
 * TRUE, the check sets the flag and rewrites a retired stored value. If no local provider
 * configurations are stored, the legacy settings are rebuilt, converted by
 * AsrSettingsUi.migrateLegacyConfig and written back. Finally the settings are rebuilt from the
 * editor, passed to updateFunction, validated and written.
 */
package app.settings;

import android.util.Log;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.asr.SettingsStore;
import app.prefs.PreferenceEditor;
import app.prefs.StoreKey;
import app.rewrite.OutputFormat;
import app.ui2.AsrSettingsUi;
import app.ui2.UiHelpers;

public final class SettingsMigration extends SuspendLambda implements Function2 {
    public Object receiver;
    public final SettingsStore settings;
    public final Function1 updateFunction;

    public SettingsMigration(SettingsStore settingsStore, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.settings = settingsStore;
        this.updateFunction = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsMigration settingsMigration = new SettingsMigration(settings, updateFunction, continuation);
        settingsMigration.receiver = obj;
        return settingsMigration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsMigration) create((PreferenceEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final PreferenceEditor mutablePreferences = (PreferenceEditor) receiver;
        // Defaults are ensured before any migration reads the editor.
        UiHelpers.ensureSourceDefaults(mutablePreferences);
        SettingsStore settings = this.settings;
        StoreKey cleanV3PolicyBalancedRetirementAppliedV1 = AppSettingKeys.cleanV3PolicyBalancedRetirementAppliedV1;
        // A missing flag and a false flag both count as not yet applied.
        if (!Intrinsics.areEqual(mutablePreferences.get(cleanV3PolicyBalancedRetirementAppliedV1), Boolean.TRUE)) {
            final String policy = (String) mutablePreferences.get(AppSettingKeys.cleanV3Policy);
            // The flag is set before the value check, so the migration is marked done even when
            // the stored policy is null or anything other than Balanced.
            mutablePreferences.set(cleanV3PolicyBalancedRetirementAppliedV1, Boolean.TRUE);
            if (Intrinsics.areEqual(policy, "Balanced")) {
                mutablePreferences.set(AppSettingKeys.cleanV3Policy, "RetentionFirst");
                Log.i("VImeSettings", "clean_r1_p32_migration: cleanV3Policy Balanced -> RetentionFirst (retired policy folded)");
            }
        }
        StoreKey outputFormatRetirementAppliedV1 = AppSettingKeys.outputFormatRetirementAppliedV1;
        if (!Intrinsics.areEqual(mutablePreferences.get(outputFormatRetirementAppliedV1), Boolean.TRUE)) {
            final StoreKey outputFormat = AppSettingKeys.outputFormat;
            final String outputFormatName = (String) mutablePreferences.get(outputFormat);
            mutablePreferences.set(outputFormatRetirementAppliedV1, Boolean.TRUE);
            // A null format only sets the flag. Any other name that is not Auto is replaced,
            // including names that match no OutputFormat entry.
            if (outputFormatName != null && !outputFormatName.equals("Auto")) {
                mutablePreferences.set(outputFormat, "Auto");
                Object next = null;
                // This lookup only decides the log text. A stored name such as "Foo" that matches
                // no entry is logged as unparsable, but it still becomes Auto.
                Iterator it = OutputFormat.entries.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object candidate = it.next();
                    if (Intrinsics.areEqual(((OutputFormat) candidate).name(), outputFormatName)) {
                        next = candidate;
                        break;
                    }
                }
                OutputFormat outputFormat2 = (OutputFormat) next;
                Log.i("VImeSettings", "clean_r1_settings_migration: defaultOutputFormat " + (outputFormat2 != null ? outputFormat2.name() : "unparsable") + " -> Auto (retired layout preference folded)");
            }
        }
        StoreKey enhancementModeTidyRetirementAppliedV1 = AppSettingKeys.enhancementModeTidyRetirementAppliedV1;
        if (!Intrinsics.areEqual(mutablePreferences.get(enhancementModeTidyRetirementAppliedV1), Boolean.TRUE)) {
            final String mode = (String) mutablePreferences.get(AppSettingKeys.enhancementMode);
            // Same pattern as above: the flag is set first, and then only the exact value Tidy is
            // rewritten to Clean.
            mutablePreferences.set(enhancementModeTidyRetirementAppliedV1, Boolean.TRUE);
            if (Intrinsics.areEqual(mode, "Tidy")) {
                mutablePreferences.set(AppSettingKeys.enhancementMode, "Clean");
                Log.i("VImeSettings", "tidy_retirement_migration: enhancementMode Tidy -> Clean (retired mode folded)");
            }
        }
        // Legacy conversion runs only while the configurations key is absent from the editor.
        if (mutablePreferences.get(AppSettingKeys.localProviderConfigurations) == null) {
            AppSettings legacySettings = SettingsStore.buildSettings(settings, mutablePreferences);
            AppSettings migratedSettings = AsrSettingsUi.migrateLegacyConfig(legacySettings);
            SettingsStore.writeSettings(settings, mutablePreferences, migratedSettings);
        }
        // Settings are rebuilt after the migrations so that updateFunction sees the migrated
        // values, not the state read before them.
        AppSettings appSettingsBuildSettings = SettingsStore.buildSettings(settings, mutablePreferences);
        AppSettings appSettings2 = (AppSettings) this.updateFunction.invoke(appSettingsBuildSettings);
        // Validation runs before the final write, so an exception here propagates out before
        // writeSettings is reached.
        app.export.ImportPlanKt.validateSettings(appSettings2);
        SettingsStore.writeSettings(settings, mutablePreferences, appSettings2);
        return Unit.INSTANCE;
    }
}
