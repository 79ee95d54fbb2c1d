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
     * Read errors become empty preferences so the flow keeps emitting. Identical consecutive
     * states are dropped.
     */
    val stateFlow: Flow<EnabledState> = combine(
        dataStore.data
            .map { it.toPreferences() }
            .catch { emit(emptyPreferences()) },
        historyCounter.historyCount,
    ) { prefs, count -> prefs.mapPreferencesToState(count > 0) }
        .distinctUntilChanged()

    suspend fun fetchSetupState(): EnabledState {
        val hasHistory = historyCounter.countHistory()
        val prefs = dataStore.data.first()
        val state = prefs.mapPreferencesToState(hasHistory)
        // Only an ExplicitState whose migration flag is not yet resolved is derived again below.
        if (state != ExplicitState || prefs[ServiceSettingKeys.historyMigrationResolvedV1] == true) {
            return state
        }
        var resolved: EnabledState = ExplicitState
        // The state is recomputed from the preferences seen inside an edit transaction, so it
        // comes after earlier writes.
        dataStore.edit { mutablePrefs ->
            resolved = mutablePrefs.mapPreferencesToState(hasHistory)
        }
        return resolved
    }

    /**
     * hasHistory is null when the count is unknown, and both history branches then fall through.
     */
    fun Preferences.mapPreferencesToState(hasHistory: Boolean?): EnabledState {
        val explicitChoice: Boolean? = this[ServiceSettingKeys.historyPendingFreshV1]
        val raw: String? = this[ServiceSettingKeys.historyExplicitChoiceProvenanceV1]
        val provenance: ProvenanceState = if (raw == null) {
            MissingProvenance
        } else {
            // Expected format: "v1|<source>|<0 or 1>"
            val parts = raw.split("|")
            val parsed: ExplicitChoiceProvenance? = run {
                // Anything other than three parts led by "v1" counts as invalid provenance.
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
                ExplicitChoiceProvenance(enabled, source)
            }
            // Provenance counts only when its flag equals the stored choice. A mismatch is
            // InvalidProvenance.
            val matching = parsed?.takeIf { it.enabled == explicitChoice }
            if (matching != null) MatchedProvenance(matching.enabled, matching.source) else InvalidProvenance
        }

        val presentKeys = asMap().keys.map { it.name }.toSet()
        // A failed detection becomes Unknown, which never matches the UpdatedInstall branch.
        val installType = runCatching { appVersionProvider.detect() }.getOrDefault(InstallType.Unknown)
        val migrated = this[ServiceSettingKeys.historyMigrationResolvedV1] == true
        // Preference keys left behind by versions that kept no history table.
        val nonRoomLegacyFootprints = buildSet {
            if ("onboarding_completed" in presentKeys) add(LegacyFootprint.OnboardingCompleted)
            if ("active_asr_provider_id" in presentKeys) add(LegacyFootprint.ActiveAsrProviderId)
            if ("active_llm_provider_id" in presentKeys) add(LegacyFootprint.ActiveLlmProviderId)
            if (presentKeys.any { it in LegacyProviderKeys.keys }) add(LegacyFootprint.ProviderKeyEntry)
            if ("output_format" in presentKeys) add(LegacyFootprint.OutputFormatPreference)
            if ("enhancement_mode" in presentKeys) add(LegacyFootprint.EnhancementModePreference)
            if ("rewrite_prompt_strategy" in presentKeys) add(LegacyFootprint.RewritePromptStrategyPreference)
            if ("haptics_enabled" in presentKeys) add(LegacyFootprint.HapticsEnabledPreference)
        }

        return when (provenance) {
            is MatchedProvenance -> ValidState(provenance.enabled, provenance.source)
            InvalidProvenance -> ExplicitState
            // Branch order matters: a stored choice wins, then the migration flag, then history
            // without legacy footprints.
            MissingProvenance -> when {
                explicitChoice != null -> LegacyState(explicitChoice)
                migrated -> ExplicitState
                hasHistory == true && nonRoomLegacyFootprints.isEmpty() -> ExplicitState
                nonRoomLegacyFootprints.isNotEmpty() -> LegacyState(true)
                hasHistory == false && installType == InstallType.UpdatedInstall -> LegacyState(true)
                else -> ExplicitState
            }
        }
    }

    suspend fun currentSetupState(): EnabledState {
        // An unreadable store yields ExplicitState.
        val prefs = runCatching { dataStore.data.first() }.getOrNull() ?: return ExplicitState
        return prefs.mapPreferencesToState(historyCounter.countHistory())
    }
}
