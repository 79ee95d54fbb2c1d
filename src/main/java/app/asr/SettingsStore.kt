/*
 * Converts between a Preferences DataStore and AppSettings. SettingsStore exposes a flow that runs
 * a warm-up edit when collection starts and maps each Preferences snapshot through buildSettings.
 * It writes edits through SettingsMigration inside a single DataStore edit. ServiceSettingsStore
 * adds an overlay on top of any such source, but only when reading. buildSettings reads each key
 * with a default, decrypts per-provider API keys, and merges the legacy preset and single-key
 * fields into the per-provider key map. writeSettings writes every field back, blanks those legacy
 * keys and stamps the gradual-defaults epoch and the dialect-fuzzy marker, so legacy values are
 * merged in only until the first write.
 */
package app.asr

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.rewrite.AutoMode
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.rewrite.RenderingProfile
import app.rewrite.RetentionStrategy
import app.prefs.PreferenceEditor
import app.security.SettingsCrypto
import app.settings.AppSettingKeys
import app.settings.AppSettings
import app.settings.AsrModelPreset
import app.settings.EnableSource
import app.settings.KeyboardLayout
import app.settings.LlmModelPreset
import app.settings.LlmProvider
import app.settings.LocalProviderConfiguration
import app.settings.PolicyOrigin
import app.settings.PresetMode
import app.settings.ProcessingRoute
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.settings.ProviderKind
import app.settings.ServiceSettingKeys
import app.settings.ServiceStateSource as SettingsRepository
import app.settings.DefaultServiceSeeder
import app.settings.SettingsMigration
import app.settings.WarmupSuspendLambda
import app.settings.ThemeColor
import app.ui2.normalizeMode
import app.ui2.checkPromptKind
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Decorates another settings source. Reads pass every AppSettings through overlay.resolve, but
 * editState hands the transform to the source unchanged, so this class never writes the overlay
 * and never applies it to the value an edit works on.
 */
class ServiceSettingsStore(
    private val source: SettingsRepository,
    private val overlay: SettingsOverlay
) : SettingsRepository {
    /**
     * Built once. Each collector of source.stateFlow() gets every emitted state resolved, so
     * stateFlow and loadState show the same overlaid view.
     */
    private val settings: Flow<AppSettings> =
        source.stateFlow().map { overlay.resolve(it) }

    override fun stateFlow(): Flow<AppSettings> = settings

    override suspend fun loadState(): AppSettings {
        // Takes the source's own snapshot and resolves it separately rather than taking first() of
        // the flow above.
        val loaded = source.loadState()
        return overlay.resolve(loaded)
    }

    override suspend fun editState(transform: (AppSettings) -> AppSettings) {
        source.editState(transform)
    }
}

/**
 * Settings source backed by a DataStore. Reads go through one cold flow built in the field below.
 * Writes go through editState, which runs SettingsMigration inside a DataStore edit, or through
 * recordChoice, which sets the history keys directly. crypto encrypts provider keys on write and
 * decrypts them on read.
 */
class SettingsStore(
    private val host: DataStore<Preferences>,
    private val crypto: SettingsCrypto
) : SettingsRepository {
    /**
     * Each new collection first runs WarmupSuspendLambda for this store, then reads snapshots.
     * catch sits downstream of both, so an IOException from the read or the warm-up becomes one
     * emission of empty preferences, which builds settings made only of defaults; any other error
     * reaches the collector. flowOn moves the read, the warm-up and buildSettings to
     * Dispatchers.IO. RENDEZVOUS makes the IO side wait until the collector takes each value.
     * distinctUntilChanged drops a result that equals the previous one.
     */
    private val settings: Flow<AppSettings> =
        host.data
            .onStart { @Suppress("UNCHECKED_CAST") WarmupSuspendLambda(this@SettingsStore).invoke(this as FlowCollector<Any?>) }
            .catch { error -> if (error is IOException) emit(emptyPreferences()) else throw error }
            .map { it.buildSettings(crypto) }
            .flowOn(Dispatchers.IO)
            .buffer(Channel.RENDEZVOUS)
            .distinctUntilChanged()

    init {
        setOf(
            OutputMode.Clean,
            OutputFormat.Auto,
            AutoMode.Auto,
            RenderingProfile.CleanTidyV2,
            RetentionStrategy.RetentionFirst,
            RenderingProfile.LegacyStable,
            ProcessingRoute.CloudOnly
        )
    }

    override fun stateFlow(): Flow<AppSettings> = settings

    /**
     * Starts a fresh collection of the flow, so the warm-up runs again, and returns the first
     * built settings. A read IOException therefore yields all defaults instead of throwing.
     */
    override suspend fun loadState(): AppSettings = settings.first()

    /** The store's preferences (WarmupSuspendLambda edits them when the settings flow starts). */
    val dataStore: DataStore<Preferences> get() = host

    /** The edit run when the settings flow starts: the service-source defaults and the legacy move (DefaultServiceSeeder). */
    fun warmUp(prefs: MutablePreferences) {
        DefaultServiceSeeder(this, null).invoke(prefs, null)
    }

    /**
     * The read, the transform and the write all happen inside one host.edit call, which DataStore
     * runs serially with other edits, so two concurrent editState calls cannot lose each other's
     * changes. SettingsMigration gets this store, the transform and the edit's MutablePreferences,
     * and reads and writes through the companion helpers. If it throws, the edit is not committed
     * and the exception reaches the caller.
     */
    override suspend fun editState(transform: (AppSettings) -> AppSettings) {
        host.edit { prefs ->
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> SettingsMigration(this, transform, null).invoke(prefs, c) }
        }
    }

    /**
     * Records the user's choice about saving history, with where it was made: the choice itself
     * (which the setup state reads), its provenance "v1|<source>|<1 or 0>" that must agree with it,
     * and the save-history value the settings read.
     */
    suspend fun recordChoice(enabled: Boolean, source: EnableSource) {
        // An exhaustive when over EnableSource: adding an enum entry stops this from compiling
        // until the entry gets a name here.
        val sourceName = when (source) {
            EnableSource.Settings -> "settings"
            EnableSource.Onboarding -> "onboarding"
            EnableSource.ImportConfirmation -> "import_confirmation"
        }
        // All three keys are written in one edit, so no snapshot shows the choice and its
        // provenance disagreeing.
        host.edit { prefs ->
            prefs[ServiceSettingKeys.saveHistory] = enabled
            prefs[ServiceSettingKeys.historyPendingFreshV1] = enabled
            // Example: recordChoice(false, EnableSource.Onboarding) stores false in both flags and
            // "v1|onboarding|0".
            prefs[ServiceSettingKeys.historyExplicitChoiceProvenanceV1] = "v1|$sourceName|${if (enabled) 1 else 0}"
        }
    }

    /**
     * Static bridges used from SettingsMigration and DefaultServiceSeeder. They cast the
     * PreferenceEditor to Preferences for reading and to MutablePreferences for writing, so the
     * argument must be the edit's own preferences object; any other implementation throws
     * ClassCastException.
     */
    companion object {
        /** The settings the edit's preferences hold (SettingsMigration and DefaultServiceSeeder read them). */
        @JvmStatic
        fun buildSettings(store: SettingsStore, prefs: PreferenceEditor): AppSettings =
            (prefs as Preferences).buildSettings(store.crypto)

        /** Writes the settings into the edit's preferences (SettingsMigration's last step). */
        @JvmStatic
        fun writeSettings(store: SettingsStore, prefs: PreferenceEditor, settings: AppSettings) =
            (prefs as MutablePreferences).writeSettings(store.crypto, settings)
    }
}

/**
 * Writes every AppSettings field into the edit, mostly as enum names, strings, booleans and longs,
 * and also resets the keys buildSettings treats as legacy or as gates. Keys it does not set keep
 * their stored values.
 */
private fun MutablePreferences.writeSettings(
    crypto: SettingsCrypto,
    settings: AppSettings
) {
    // Service sources and active providers are stored by enum name, and buildSettings parses them
    // back with valueOf.
    this[ServiceSettingKeys.asrServiceSource] = settings.asrServiceSource.name
    this[ServiceSettingKeys.llmServiceSource] = settings.llmServiceSource.name
    this[AppSettingKeys.activeAsrProviderId] = settings.activeAsrProviderId.name
    this[AppSettingKeys.activeLlmProviderId] = settings.activeLlmProviderId.name
    // Legacy preset keys are cleared.
    this[AppSettingKeys.asrPreset] = ""
    // Blanking is enough here: valueOf on an empty string fails inside legacyAsrProvider and
    // legacyLlmProvider, so they return null and no legacy preset overrides the active provider
    // ids on the next read.
    this[AppSettingKeys.llmPreset] = ""
    this[AppSettingKeys.activeTemplateId] = ""
    // Writes one key per ProviderId entry, including providers without a secret, which get an
    // empty string; buildSettings treats an empty stored value as absent. Example: settings
    // holding only a Groq key write its ciphertext under "provider_key:Groq" and "" under every
    // other provider key.
    ProviderId.entries.forEach { providerId ->
        val value = settings.providerKeys[providerId]
        if (value.isNotEmpty()) {
            this[providerKey(providerId)] = crypto.encrypt(value)
        } else {
            this[providerKey(providerId)] = ""
        }
    }
    // Legacy single-provider key fields are cleared.
    this[AppSettingKeys.asrApiKey] = ""
    // With both legacy key fields empty, decryptStored returns "" for them on the next read, so
    // the legacy-key merge in buildSettings has no effect after the first write.
    this[AppSettingKeys.llmApiKey] = ""
    this[AppSettingKeys.asrBaseUrl] = settings.asrBaseUrl
    this[AppSettingKeys.asrModel] = settings.asrModel
    // The whole list is stored as one JSON array string and decoded with the same serializer; an
    // empty list is written as "[]".
    this[AppSettingKeys.localProviderConfigurations] =
        Json.encodeToString(
            ListSerializer(LocalProviderConfiguration.Companion.serializer()),
            settings.localProviderConfigurations
        )
    // A null id removes the key rather than writing a placeholder, so the next read returns null
    // again.
    settings.selectedAsrConfigurationId?.let { this[AppSettingKeys.selectedAsrConfigurationId] = it }
        ?: remove(AppSettingKeys.selectedAsrConfigurationId)
    settings.selectedLlmConfigurationId?.let { this[AppSettingKeys.selectedLlmConfigurationId] = it }
        ?: remove(AppSettingKeys.selectedLlmConfigurationId)
    this[AppSettingKeys.asrLanguage] = settings.asrLanguage
    this[AppSettingKeys.llmBaseUrl] = settings.llmBaseUrl
    this[AppSettingKeys.llmModel] = settings.llmModel
    this[AppSettingKeys.outputFormat] = settings.defaultOutputFormat.name
    this[AppSettingKeys.enhancementMode] = settings.enhancementMode.name
    this[AppSettingKeys.rewritePromptStrategy] = settings.rewritePromptStrategy.name
    this[AppSettingKeys.cleanV3Policy] = settings.cleanV3Policy.name
    this[AppSettingKeys.experimentalAutoFormatRoutingEnabled] =
        settings.experimentalAutoFormatRoutingEnabled
    // This flag is always stored as false, and buildSettings also reads it as false without
    // looking at the key.
    this[AppSettingKeys.experimentalQwenFastPathEnabled] = false
    this[AppSettingKeys.cleanV3CandidateRuntimeSwitchEnabled] =
        settings.cleanV3CandidateRuntimeSwitchEnabled
    this[AppSettingKeys.cleanV3CandidateRuntimeSwitchSource] =
        settings.cleanV3CandidateRuntimeSwitchSource
    this[AppSettingKeys.cleanV3CandidateRuntimeSwitchUserOverridden] =
        settings.cleanV3CandidateRuntimeSwitchUserOverridden
    this[AppSettingKeys.cleanR1ScenePromptEnabled] =
        settings.cleanR1ScenePromptEnabled
    this[AppSettingKeys.contextAwareRewriteEnabled] =
        settings.contextAwareRewriteEnabled
    this[AppSettingKeys.experimentalVoicePreviewEnabled] =
        settings.experimentalVoicePreviewEnabled
    this[AppSettingKeys.voicePreviewBackend] =
        settings.voicePreviewBackend.name
    this[AppSettingKeys.experimentalQwenMessageEnabled] =
        settings.experimentalQwenMessageEnabled
    this[AppSettingKeys.quickNoteEnabled] = settings.quickNoteEnabled
    this[AppSettingKeys.wholeEditorVoiceEditEnabled] =
        settings.wholeEditorVoiceEditEnabled
    this[AppSettingKeys.lanveVelItnEnabled] = settings.lanveVelItnEnabled
    this[AppSettingKeys.asrProperNounCorrectionEnabled] = settings.asrProperNounCorrectionEnabled
    // Terms are joined with newlines and split on '\n' when read. Example: ["a", "b"] is stored as
    // "a\nb" and reads back as ["a", "b"]; an empty list is stored as "" and reads back as an
    // empty list.
    this[AppSettingKeys.asrProperNounTerms] = settings.asrProperNounTerms.joinToString("\n")
    this[AppSettingKeys.lanveVelTerminalMode] = settings.lanveVelTerminalMode.name
    this[AppSettingKeys.lanveVelTerminalModelId] = settings.lanveVelTerminalModelId
    this[AppSettingKeys.builtinProperNounTraceResolverEnabled] =
        settings.builtinProperNounTraceResolverEnabled
    this[AppSettingKeys.builtinProperNounTraceResolverSource] =
        settings.builtinProperNounTraceResolverSource
    this[AppSettingKeys.builtinProperNounTraceResolverSeedMarker] =
        settings.builtinProperNounTraceResolverSeedMarker
    this[AppSettingKeys.typingDialectFuzzyEnabled] = settings.typingDialectFuzzyEnabled
    // Marks the dialect-fuzzy defaults as applied. From then on, readDialectFuzzyFlag uses the
    // five stored per-pair flags instead of returning true.
    this[AppSettingKeys.typingDialectFuzzyDefaultOnApplied] = true
    this[AppSettingKeys.typingDialectFuzzyZZhEnabled] = settings.typingDialectFuzzyZZhEnabled
    this[AppSettingKeys.typingDialectFuzzyCChEnabled] = settings.typingDialectFuzzyCChEnabled
    this[AppSettingKeys.typingDialectFuzzySShEnabled] = settings.typingDialectFuzzySShEnabled
    this[AppSettingKeys.typingDialectFuzzyNLEnabled] = settings.typingDialectFuzzyNLEnabled
    this[AppSettingKeys.typingDialectFuzzyEnEngEnabled] = settings.typingDialectFuzzyEnEngEnabled
    this[AppSettingKeys.fullKeyboardEnabled] = settings.fullKeyboardEnabled
    this[AppSettingKeys.touchEvidenceEnabled] = settings.touchEvidenceEnabled
    this[AppSettingKeys.keycapEdgeRejudgeEnabled] = settings.keycapEdgeRejudgeEnabled
    this[AppSettingKeys.typingAdaptiveLearningEnabled] = settings.typingAdaptiveLearningEnabled
    this[AppSettingKeys.typingAdaptiveClearRequestedAtMs] = settings.typingAdaptiveClearRequestedAtMs
    this[AppSettingKeys.typingChineseLayout] = settings.typingChineseLayout.name
    this[AppSettingKeys.keyboardAccentTheme] = settings.keyboardAccentTheme.name
    this[AppSettingKeys.markdownMode] = settings.markdownMode.name
    this[AppSettingKeys.hapticsEnabled] = settings.hapticsEnabled
    this[AppSettingKeys.keyboardHapticsEnabled] = settings.keyboardHapticsEnabled
    this[AppSettingKeys.hapticsIntensity] = settings.hapticsIntensity.name
    this[AppSettingKeys.tapSilenceTimeoutMs] = settings.tapSilenceTimeoutMs
    this[AppSettingKeys.longPressThresholdMs] = settings.longPressThresholdMs
    this[AppSettingKeys.onboardingCompleted] = settings.onboardingCompleted
    this[AppSettingKeys.builtinLexiconEnabled] = settings.builtinLexiconEnabled
    // Sets the gradual-defaults epoch to 1, after which readBoolean returns stored values for the
    // keys it guards instead of their defaults.
    this[AppSettingKeys.gradualDefaultsEpoch] = 1
    this[AppSettingKeys.lanveVelMode] = settings.lanveVelMode.name
    this[AppSettingKeys.lanveVelModelId] = settings.lanveVelModelId
    this[AppSettingKeys.debugAsrStubEnabled] = settings.debugAsrStubEnabled
    this[AppSettingKeys.debugAsrStubEndpoint] = settings.debugAsrStubEndpoint
    this[AppSettingKeys.debugQwenWorkspaceEndpointEnabled] =
        settings.debugQwenWorkspaceEndpointEnabled
    this[AppSettingKeys.debugQwenWorkspaceEndpointOrigin] =
        settings.debugQwenWorkspaceEndpointOrigin
}

/**
 * Builds AppSettings from one snapshot. Missing or unparsable values fall back to defaults, mostly
 * through runCatching around valueOf. Secrets are decrypted, and the legacy preset and key fields
 * are merged into the per-provider key map before the result is assembled.
 */
private fun Preferences.buildSettings(
    crypto: SettingsCrypto
): AppSettings {
    // A missing, empty or undecryptable value becomes "", so a corrupt secret reads as no key
    // rather than failing the whole snapshot.
    fun decryptStored(encrypted: String?): String {
        if (encrypted.isNullOrEmpty()) return ""
        return runCatching { crypto.decrypt(encrypted) }.getOrDefault("")
    }

    // The active id is a valid stored name, otherwise the provider of the legacy preset, otherwise
    // Qwen. Example: with no active id and asrPreset "Groq", the result is Groq. A stored id that
    // is not a ProviderId name is treated as missing.
    val activeAsrProviderId = this[AppSettingKeys.activeAsrProviderId]?.let {
        runCatching { ProviderId.valueOf(it) }.getOrNull()
    } ?: (legacyAsrProvider() ?: ProviderId.Qwen)
    val activeLlmProviderId = this[AppSettingKeys.activeLlmProviderId]?.let {
        runCatching { ProviderId.valueOf(it) }.getOrNull()
    } ?: legacyLlmProvider() ?: ProviderId.Qwen
    // The legacy keys are attached to these ids: the legacy preset's provider when one parses,
    // otherwise the active provider.
    val migratedAsrProviderId = legacyAsrProvider() ?: activeAsrProviderId
    val migratedLlmProviderId = legacyLlmProvider() ?: activeLlmProviderId
    val providerKeys = linkedMapOf<ProviderId, String>()
    // Only providers whose stored value decrypts to a non-empty string get an entry, added in
    // ProviderId entry order into a LinkedHashMap.
    ProviderId.entries.forEach { providerId ->
        val stored = this[providerKey(providerId)] ?: return@forEach
        val decrypted = decryptStored(stored)
        if (decrypted.isNotEmpty()) {
            providerKeys[providerId] = decrypted
        }
    }
    val legacyAsrApiKey = decryptStored(this[AppSettingKeys.asrApiKey])
    val legacyLlmApiKey = decryptStored(this[AppSettingKeys.llmApiKey])
    // The legacy ASR key only fills a gap: an existing per-provider key for the target is kept.
    if (legacyAsrApiKey.isNotEmpty() && migratedAsrProviderId !in providerKeys) {
        providerKeys[migratedAsrProviderId] = legacyAsrApiKey
    }
    // The legacy LLM key always overwrites its target's entry, even one just filled from the
    // legacy ASR field. Example: asrPreset and llmPreset are both "OpenAI", the ASR key is A, the
    // LLM key is L, and no provider_key entries exist. OpenAI first gets A, the check below sees a
    // different non-empty value on a shared target and logs a warning, and OpenAI ends with L.
    if (legacyLlmApiKey.isNotEmpty()) {
        if (providerKeys[migratedLlmProviderId]?.takeIf { it.isNotEmpty() } != null &&
            providerKeys[migratedLlmProviderId] != legacyLlmApiKey &&
            migratedAsrProviderId == migratedLlmProviderId
        ) {
            Log.w(
                "VImeSettings",
                "v0.9 migration: legacy ASR and LLM keys both map to $migratedLlmProviderId with different values; using LLM key"
            )
        }
        providerKeys[migratedLlmProviderId] = legacyLlmApiKey
    }
    val providerKeyStore = ProviderKeyStore(providerKeys)
    // Onboarding counts as done when the stored flag is true or when providerKeyStore.hasAnyValue
    // is true, so a merged legacy key alone can mark it complete.
    val onboardingCompleted =
        this[AppSettingKeys.onboardingCompleted] == true || providerKeyStore.hasAnyValue
    // These two reads have no runCatching. A stored name that is not a PolicyOrigin entry makes
    // valueOf throw IllegalArgumentException out of buildSettings, and the settings flow passes it
    // on because it is not an IOException. A missing key gives UserConfigured.
    val asrServiceSource = this[ServiceSettingKeys.asrServiceSource]
        ?.let { PolicyOrigin.valueOf(it) }
        ?: PolicyOrigin.UserConfigured
    val llmServiceSource = this[ServiceSettingKeys.llmServiceSource]
        ?.let { PolicyOrigin.valueOf(it) }
        ?: PolicyOrigin.UserConfigured
    // Each field reads its key with a fixed default. Flags read through readBoolean or
    // readDialectFuzzyFlag only honour stored values after writeSettings has stamped the matching
    // marker. The auto-format routing and fast-path flags ignore storage and are always false.
    // Enum fields parsed with runCatching or find fall back to their default on unknown names. The
    // long-press threshold is kept between 220 and 500 ms: 219 reads as 260, 300 stays 300 and 800
    // becomes 500.
    return AppSettings(
        asrServiceSource = asrServiceSource,
        llmServiceSource = llmServiceSource,
        activeAsrProviderId = activeAsrProviderId,
        activeLlmProviderId = activeLlmProviderId,
        providerKeys = providerKeyStore,
        localProviderConfigurations = this[AppSettingKeys.localProviderConfigurations]
            ?.let {
                // A malformed JSON string makes decodeFromString throw out of buildSettings; a
                // missing key gives an empty list.
                Json.decodeFromString(
                    ListSerializer(LocalProviderConfiguration.Companion.serializer()),
                    it
                )
            }
            ?: emptyList(),
        selectedAsrConfigurationId = this[AppSettingKeys.selectedAsrConfigurationId],
        selectedLlmConfigurationId = this[AppSettingKeys.selectedLlmConfigurationId],
        asrBaseUrl = this[AppSettingKeys.asrBaseUrl].orEmpty(),
        asrModel = this[AppSettingKeys.asrModel].orEmpty(),
        asrLanguage = this[AppSettingKeys.asrLanguage].orEmpty(),
        llmBaseUrl = this[AppSettingKeys.llmBaseUrl].orEmpty(),
        llmModel = this[AppSettingKeys.llmModel].orEmpty(),
        defaultOutputFormat = (this[AppSettingKeys.outputFormat]
            ?.let { value -> runCatching { OutputFormat.valueOf(value) }.getOrNull() }
            ?: OutputFormat.Auto)
            .let { format ->
                // The stored format is still checked, but the default output format is always Auto.
                checkPromptKind(format)
                OutputFormat.Auto
            },
        enhancementMode = normalizeMode(
            this[AppSettingKeys.enhancementMode]?.let { value ->
                runCatching { OutputMode.valueOf(value) }.getOrNull()
            } ?: OutputMode.Clean
        ),
        rewritePromptStrategy = this[AppSettingKeys.rewritePromptStrategy]
            ?.let { value ->
                runCatching { RenderingProfile.valueOf(value) }.getOrNull()
            }
            ?: RenderingProfile.CleanTidyV3,
        cleanV3Policy = (this[AppSettingKeys.cleanV3Policy]
            ?.let { runCatching { RetentionStrategy.valueOf(it) }.getOrNull() }
            ?: RetentionStrategy.RetentionFirst)
            // Every stored policy resolves to RetentionFirst.
            .let { RetentionStrategy.RetentionFirst },
        experimentalAutoFormatRoutingEnabled = false,
        experimentalQwenFastPathEnabled = false,
        cleanV3CandidateRuntimeSwitchEnabled =
            this[AppSettingKeys.cleanV3CandidateRuntimeSwitchEnabled] ?: false,
        cleanV3CandidateRuntimeSwitchSource =
            this[AppSettingKeys.cleanV3CandidateRuntimeSwitchSource] ?: "debug_default_off",
        cleanV3CandidateRuntimeSwitchUserOverridden =
            this[AppSettingKeys.cleanV3CandidateRuntimeSwitchUserOverridden] ?: false,
        cleanR1ScenePromptEnabled =
            this[AppSettingKeys.cleanR1ScenePromptEnabled] ?: true,
        contextAwareRewriteEnabled =
            this[AppSettingKeys.contextAwareRewriteEnabled] ?: false,
        experimentalVoicePreviewEnabled =
            this.readBoolean(AppSettingKeys.experimentalVoicePreviewEnabled, true),
        voicePreviewBackend = this[AppSettingKeys.voicePreviewBackend]
            ?.let { name ->
                LlmModelPreset.entries.find { it.name == name }
            }
            ?: LlmModelPreset.Baseline,
        experimentalQwenMessageEnabled =
            this[AppSettingKeys.experimentalQwenMessageEnabled] ?: false,
        quickNoteEnabled =
            this[AppSettingKeys.quickNoteEnabled] ?: false,
        wholeEditorVoiceEditEnabled =
            this[AppSettingKeys.wholeEditorVoiceEditEnabled] ?: false,
        lanveVelItnEnabled =
            this.readBoolean(AppSettingKeys.lanveVelItnEnabled, true),
        asrProperNounCorrectionEnabled =
            this.readBoolean(AppSettingKeys.asrProperNounCorrectionEnabled, true),
        asrProperNounTerms = this[AppSettingKeys.asrProperNounTerms]
            ?.let { raw -> if (raw.isEmpty()) emptyList() else raw.split('\n') }
            ?: emptyList(),
        lanveVelTerminalMode = this[AppSettingKeys.lanveVelTerminalMode]
            ?.let { name -> AsrModelPreset.entries.find { it.name == name } }
            ?: AsrModelPreset.Off,
        lanveVelTerminalModelId = this[AppSettingKeys.lanveVelTerminalModelId]
            ?: "fun-asr-nano-2512",
        builtinProperNounTraceResolverEnabled =
            this[AppSettingKeys.builtinProperNounTraceResolverEnabled] ?: false,
        builtinProperNounTraceResolverSource =
            this[AppSettingKeys.builtinProperNounTraceResolverSource]
                ?: "default_off",
        builtinProperNounTraceResolverSeedMarker =
            this[AppSettingKeys.builtinProperNounTraceResolverSeedMarker]
                ?: "none",
        typingDialectFuzzyEnabled = this[AppSettingKeys.typingDialectFuzzyEnabled] ?: false,
        typingDialectFuzzyZZhEnabled = this.readDialectFuzzyFlag(AppSettingKeys.typingDialectFuzzyZZhEnabled),
        typingDialectFuzzyCChEnabled = this.readDialectFuzzyFlag(AppSettingKeys.typingDialectFuzzyCChEnabled),
        typingDialectFuzzySShEnabled = this.readDialectFuzzyFlag(AppSettingKeys.typingDialectFuzzySShEnabled),
        typingDialectFuzzyNLEnabled = this.readDialectFuzzyFlag(AppSettingKeys.typingDialectFuzzyNLEnabled),
        typingDialectFuzzyEnEngEnabled = this.readDialectFuzzyFlag(AppSettingKeys.typingDialectFuzzyEnEngEnabled),
        typingAdaptiveLearningEnabled = this[AppSettingKeys.typingAdaptiveLearningEnabled] ?: true,
        typingAdaptiveClearRequestedAtMs = this[AppSettingKeys.typingAdaptiveClearRequestedAtMs] ?: 0L,
        typingChineseLayout = this[AppSettingKeys.typingChineseLayout]?.let {
            // Unknown names here, and in the theme and haptics-intensity reads below, fall back to
            // the defaults instead of throwing.
            runCatching { KeyboardLayout.valueOf(it) }.getOrNull()
        } ?: KeyboardLayout.Qwerty,
        keyboardAccentTheme = this[AppSettingKeys.keyboardAccentTheme]?.let {
            runCatching { ThemeColor.valueOf(it) }.getOrNull()
        } ?: ThemeColor.DreamBlue,
        markdownMode = this[AppSettingKeys.markdownMode]?.let {
            // The legacy Always value falls back to Auto.
            if (it == "Always") null
            else runCatching { AutoMode.valueOf(it) }.getOrNull()
        } ?: AutoMode.Auto,
        fullKeyboardEnabled = this[AppSettingKeys.fullKeyboardEnabled] ?: true,
        touchEvidenceEnabled = this[AppSettingKeys.touchEvidenceEnabled] ?: false,
        keycapEdgeRejudgeEnabled = this[AppSettingKeys.keycapEdgeRejudgeEnabled] ?: false,
        hapticsEnabled = this[AppSettingKeys.hapticsEnabled] ?: true,
        keyboardHapticsEnabled = this[AppSettingKeys.keyboardHapticsEnabled] ?: false,
        hapticsIntensity = this[AppSettingKeys.hapticsIntensity]?.let {
            runCatching { PresetMode.valueOf(it) }.getOrNull()
        } ?: PresetMode.Default,
        tapSilenceTimeoutMs = this[AppSettingKeys.tapSilenceTimeoutMs] ?: 5_000L,
        // Values below 220 ms reset to 260 ms; values above 500 ms are capped.
        longPressThresholdMs = (this[AppSettingKeys.longPressThresholdMs] ?: 260L).let { value ->
            if (value < 220L) 260L else value.coerceAtMost(500L)
        },
        saveHistory = this[AppSettingKeys.saveHistory] ?: true,
        onboardingCompleted = onboardingCompleted,
        builtinLexiconEnabled = this.readBoolean(AppSettingKeys.builtinLexiconEnabled, true),
        lanveVelMode = this[AppSettingKeys.lanveVelMode]
            ?.let { runCatching { ProcessingRoute.valueOf(it) }.getOrNull() }
            ?: ProcessingRoute.CloudOnly,
        lanveVelModelId = this[AppSettingKeys.lanveVelModelId]
            ?: "sensevoice-small-int8",
        debugAsrStubEnabled = this[AppSettingKeys.debugAsrStubEnabled] ?: false,
        debugAsrStubEndpoint = this[AppSettingKeys.debugAsrStubEndpoint]
            ?: "http://127.0.0.1:8080/stub-asr",
        debugQwenWorkspaceEndpointEnabled =
            this[AppSettingKeys.debugQwenWorkspaceEndpointEnabled] ?: false,
        debugQwenWorkspaceEndpointOrigin =
            this[AppSettingKeys.debugQwenWorkspaceEndpointOrigin] ?: ""
    )
}

/**
 * Builds the per-provider secret key from the enum name, so ProviderId.Groq becomes
 * "provider_key:Groq". Read and write share this helper, and renaming a ProviderId entry changes
 * its key, leaving the old stored value unread.
 */
private fun providerKey(providerId: ProviderId) =
    stringPreferencesKey("provider_key:${providerId.name}")

/**
 * Maps the legacy ASR preset to a ProviderId. A missing key, an empty string or a name that is not
 * a ProviderKind entry gives null, and Custom maps to CustomAsr.
 */
private fun Preferences.legacyAsrProvider(): ProviderId? =
    this[AppSettingKeys.asrPreset]?.let { stored ->
        when (runCatching { ProviderKind.valueOf(stored) }.getOrNull()) {
            ProviderKind.OpenAI -> ProviderId.OpenAI
            ProviderKind.Groq -> ProviderId.Groq
            ProviderKind.SiliconFlow -> ProviderId.SiliconFlow
            ProviderKind.Custom -> ProviderId.CustomAsr
            null -> null
        }
    }

// Stored values only count once the gradual-defaults epoch has been written.
private fun Preferences.readBoolean(key: Preferences.Key<Boolean>, defaultForEpoch: Boolean): Boolean {
    val epoch = this[AppSettingKeys.gradualDefaultsEpoch] ?: 0
    // A missing epoch counts as 0. Example: with no epoch stored, a stored false for
    // experimentalVoicePreviewEnabled still reads as true. Once writeSettings has written epoch 1
    // the stored false is returned, and a missing key still gets the default.
    if (epoch < 1) return defaultForEpoch
    return this[key] ?: defaultForEpoch
}

/**
 * Returns true for every pair until typingDialectFuzzyDefaultOnApplied is true; after that a
 * stored value is used and a missing one still reads as true.
 */
private fun Preferences.readDialectFuzzyFlag(key: Preferences.Key<Boolean>): Boolean =
    if (this[AppSettingKeys.typingDialectFuzzyDefaultOnApplied] == true) this[key] ?: true else true

/**
 * Uses the same scheme as legacyAsrProvider for the LLM preset, with Custom mapping to CustomLlm;
 * unparsable or blank values give null.
 */
private fun Preferences.legacyLlmProvider(): ProviderId? =
    this[AppSettingKeys.llmPreset]?.let { stored ->
        when (runCatching { LlmProvider.valueOf(stored) }.getOrNull()) {
            LlmProvider.OpenAI -> ProviderId.OpenAI
            LlmProvider.DeepSeek -> ProviderId.DeepSeek
            LlmProvider.Moonshot -> ProviderId.Moonshot
            LlmProvider.Groq -> ProviderId.Groq
            LlmProvider.ZhipuGlm -> ProviderId.ZhipuGlm
            LlmProvider.SiliconFlow -> ProviderId.SiliconFlow
            LlmProvider.Qwen -> ProviderId.Qwen
            LlmProvider.AzureOpenAI -> ProviderId.AzureOpenAI
            LlmProvider.Custom -> ProviderId.CustomLlm
            null -> null
        }
    }
