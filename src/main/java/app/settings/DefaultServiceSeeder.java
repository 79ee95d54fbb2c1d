/*
 * Coroutine body run against a MutablePreferences. It first calls UiHelpers.ensureSourceDefaults,
 * then, while no provider configuration list is stored, checks the four legacy URL and model keys.
 * If any holds non-blank text, it rebuilds settings from the preferences, passes them through
 * AsrSettingsUi.migrateLegacyConfig, writes the JSON configuration list and the selected ids, and
 * deletes the legacy keys. invoke creates a fresh instance bound to the given preferences and runs
 * it once.
 */
package app.settings;

import app.asr.SettingsStore;
import app.ui2.AsrSettingsUi;
import app.ui2.UiHelpers;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

public final class DefaultServiceSeeder extends SuspendLambda implements Function2 {
    public Object preferences;
    public final SettingsStore seedContext;

    public DefaultServiceSeeder(SettingsStore seedContext, Continuation continuation) {
        super(2, continuation);
        this.seedContext = seedContext;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each call gets its own seeder from create, so the preferences field is never shared
        // between runs; the body makes no calls that take a continuation, so one invokeSuspend
        // runs it to the end.
        DefaultServiceSeeder seeder = (DefaultServiceSeeder) create((MutablePreferences) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        seeder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DefaultServiceSeeder seeder = new DefaultServiceSeeder(seedContext, completion);
        seeder.preferences = value;
        return seeder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) preferences;
        UiHelpers.ensureSourceDefaults(prefs);
        // Move legacy base URL / model values into the provider configuration list once.
        if (prefs.get(AppSettingKeys.localProviderConfigurations) == null) {
            List list = p3.o_2.j0(new Preferences.Key[]{AppSettingKeys.asrBaseUrl, AppSettingKeys.asrModel, AppSettingKeys.llmBaseUrl, AppSettingKeys.llmModel});
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                CharSequence sequence;
                // The scan stops at the first non-null, non-blank legacy value. If there is none,
                // the method returns before writing anything, which leaves the configuration list
                // unset so the same check repeats on the next run. For example, with asrBaseUrl
                // null, asrModel blank and llmBaseUrl set, the scan stops at llmBaseUrl and
                // migration proceeds.
                do {
                    if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    sequence = (CharSequence) prefs.get((Preferences.Key) iterator.next());
                } while (sequence == null || StringsKt.isBlank(sequence));
                // buildSettings must read prefs before the legacy keys are removed below,
                // otherwise the migration would see no legacy values.
                AppSettings settings = AsrSettingsUi.migrateLegacyConfig(SettingsStore.buildSettings(seedContext, prefs));
                Preferences.Key key = AppSettingKeys.localProviderConfigurations;
                Json format = Json.Default;
                format.getClass();
                prefs.set(key, format.encodeToString(new ArrayListSerializer(LocalProviderConfiguration.Companion.serializer()), settings.localProviderConfigurations));
                String selectedAsr = settings.selectedAsrConfigurationId;
                // A null selection removes any stored id instead of leaving a stale one behind.
                if (selectedAsr != null) {
                    prefs.set(AppSettingKeys.selectedAsrConfigurationId, selectedAsr);
                } else {
                    prefs.remove(AppSettingKeys.selectedAsrConfigurationId);
                }
                String selectedLlm = settings.selectedLlmConfigurationId;
                if (selectedLlm != null) {
                    prefs.set(AppSettingKeys.selectedLlmConfigurationId, selectedLlm);
                } else {
                    prefs.remove(AppSettingKeys.selectedLlmConfigurationId);
                }
                prefs.remove(AppSettingKeys.asrBaseUrl);
                prefs.remove(AppSettingKeys.asrModel);
                prefs.remove(AppSettingKeys.llmBaseUrl);
                prefs.remove(AppSettingKeys.llmModel);
            }
        }
        return Unit.INSTANCE;
    }
}
