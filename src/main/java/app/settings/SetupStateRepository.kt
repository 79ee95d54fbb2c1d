/*
 * Derives an EnabledState for history from the stored preferences, the history row count and the
 * detected install type. stateFlow recomputes the state whenever the preferences or the count
 * change, while fetchSetupState and currentSetupState compute it once. All three go through
 * mapPreferencesToState, which first decodes a versioned provenance string and otherwise falls
 * back to migration and legacy-footprint checks.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Resolves the history setup state from the persisted preferences, whether
 * history rows exist and the detected install type.
 */
class SetupStateRepository(
    val dataStore: DataStore<Preferences>,
    private val historyCounter: HistoryCounter,
    private val appVersionProvider: InstallTypeDetector,
) {
    /**
     * A DataStore read error is replaced by empty preferences, and the count is reduced to a
     * has-history boolean. distinctUntilChanged suppresses repeats when a preference change leaves
     * the resulting state the same.
     */
    val stateFlow: Flow<EnabledState> = combine(
        dataStore.data
            .map { it.toPreferences() }
            .catch { emit(emptyPreferences()) },
        historyCounter.historyCount,
    ) { prefs, count -> prefs.mapPreferencesToState(count > 0) }
        .distinctUntilChanged()

    /**
     * A failing DataStore read propagates here, unlike in currentSetupState. Only a
     * GetBaseUrlContinuation result without the migration-resolved flag reaches the edit step;
     * every other state is returned at once.
     */
    suspend fun fetchSetupState(): EnabledState {
        val hasHistory = historyCounter.countHistory()
        val prefs = dataStore.data.first()
        val state = prefs.mapPreferencesToState(hasHistory)
        if (state != GetBaseUrlContinuation || prefs[ServiceSettingKeys.historyMigrationResolvedV1] == true) {
            return state
        }
        var resolved: EnabledState = GetBaseUrlContinuation
        // Recomputes the state inside a DataStore edit transaction, so it reads the latest stored
        // preferences. The block changes no preference, and resolved stays GetBaseUrlContinuation
        // if the lambda does not run.
        dataStore.edit { mutablePrefs ->
            resolved = mutablePrefs.mapPreferencesToState(hasHistory)
        }
        return resolved
    }

    /**
     * hasHistory is null when the count failed, and a null value matches neither the hasHistory ==
     * true branch nor the hasHistory == false branch below.
     */
    fun Preferences.mapPreferencesToState(hasHistory: Boolean?): EnabledState {
        val explicitChoice: Boolean? = this[ServiceSettingKeys.historyPendingFreshV1]
        val raw: String? = this[ServiceSettingKeys.historyExplicitChoiceProvenanceV1]
        val provenance: Any = if (raw == null) {
            MissingProvenance
        } else {
            // Expected format: "v1|<source>|<0 or 1>"
            val parts = raw.split("|")
            // Any malformed part makes the run block return null. For example, "v1|settings|1"
            // decodes to enabled true with source Settings, while "v2|settings|1" or
            // "v1|settings|yes" gives null.
            val parsed: DecodedState? = run {
                if (parts.size != 3 || parts[0] != "v1") return@run null
                val source = when (parts[1]) {
                    "settings" -> EnableSource.Settings
                    "onboarding" -> EnableSource.Onboarding
                    "import_confirmation" -> EnableSource.ImportConfirmation
                    else -> return@run null
                }
                val enabled = when (parts[2]) {
                    "1" -> true
                    "0" -> false
                    else -> return@run null
                }
                DecodedState(enabled, source)
            }
            // A decoded entry counts only if its enabled flag equals the stored
            // historyPendingFreshV1 value. A null stored value never matches, so a well-formed
            // string with no stored choice becomes InvalidProvenance.
            val matching = parsed?.takeIf { it.enabled == explicitChoice }
            if (matching != null) ValidState(matching.enabled, matching.source) else InvalidProvenance
        }

        // Keys are compared by name, so a legacy key is detected whatever type it was stored with.
        val presentKeys = asMap().keys.map { it.name }.toSet()
        // A detector that throws is treated as InstallType.Unknown, which can never take the
        // updated-install branch.
        val installType = runCatching { appVersionProvider.detectInstallType() }.getOrDefault(InstallType.Unknown)
        val migrated = this[ServiceSettingKeys.historyMigrationResolvedV1] == true
        // Preference keys left behind by versions that kept no history table.
        val nonRoomLegacyFootprints = buildSet<PreferenceKey> {
            if ("onboarding_completed" in presentKeys) add(PreferenceKey.OnboardingCompleted)
            if ("active_asr_provider_id" in presentKeys) add(PreferenceKey.ActiveAsrProviderId)
            if ("active_llm_provider_id" in presentKeys) add(PreferenceKey.ActiveLlmProviderId)
            if (presentKeys.any { it in LegacyProviderKeys.keys }) add(PreferenceKey.ProviderKeyEntry)
            if ("output_format" in presentKeys) add(PreferenceKey.OutputFormatPreference)
            if ("enhancement_mode" in presentKeys) add(PreferenceKey.EnhancementModePreference)
            if ("rewrite_prompt_strategy" in presentKeys) add(PreferenceKey.RewritePromptStrategyPreference)
            if ("haptics_enabled" in presentKeys) add(PreferenceKey.HapticsEnabledPreference)
        }

        // Example: with no provenance string, no stored choice, no migration flag, no legacy keys,
        // hasHistory false and an UpdatedInstall, the result is LegacyState(true). The same input
        // with an Unknown install type falls through to GetBaseUrlContinuation.
        return when (provenance) {
            is ValidState -> ExplicitState(provenance.enabled, provenance.source)
            InvalidProvenance -> GetBaseUrlContinuation
            // Branch order matters: a stored choice wins, then the migration flag, then history
            // without legacy footprints.
            // MissingProvenance
            else -> when {
                explicitChoice != null -> LegacyState(explicitChoice)
                migrated -> GetBaseUrlContinuation
                hasHistory == true && nonRoomLegacyFootprints.isEmpty() -> GetBaseUrlContinuation
                // Any leftover legacy key yields LegacyState(true) here, whether history exists or
                // not, because the branch above only handled the footprint-free case.
                nonRoomLegacyFootprints.isNotEmpty() -> LegacyState(true)
                hasHistory == false && installType == InstallType.UpdatedInstall -> LegacyState(true)
                else -> GetBaseUrlContinuation
            }
        }
    }

    /**
     * A DataStore read failure returns GetBaseUrlContinuation instead of throwing, and unlike
     * fetchSetupState this method never runs an edit.
     */
    suspend fun currentSetupState(): EnabledState {
        val prefs = runCatching { dataStore.data.first() }.getOrNull() ?: return GetBaseUrlContinuation
        return prefs.mapPreferencesToState(historyCounter.countHistory())
    }
}
