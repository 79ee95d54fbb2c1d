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
import app.security.SettingsCrypto
import app.settings.AppSettingKeys
import app.settings.AppSettings
import app.settings.AsrModelPreset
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
import app.settings.SettingsRepository
import app.settings.ThemeColor
import app.ui2.SharedHelpers
import app.ui2.checkPromptKind
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ServiceSettingsStore(
    private val source: SettingsRepository,
    private val overlay: SettingsOverlay
) : SettingsRepository {
    override val settings: Flow<AppSettings> =
        source.settings.map { overlay.resolve(it) }

    override suspend fun loadSettings(): AppSettings {
        val loaded = source.loadSettings()
        return overlay.resolve(loaded)
    }

    /**
     * The overlay is applied only on reads, so the transform receives the source's own settings
     * and overlay values are never written back.
     */
    override suspend fun editSettings(transform: (AppSettings) -> AppSettings) {
        source.editSettings(transform)
    }
}

class SettingsStore(
    private val host: DataStore<Preferences>,
    private val crypto: SettingsCrypto
) : SettingsRepository {
    override val settings: Flow<AppSettings> =
        host.data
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

    /**
     * Returns the current settings once; an IOException while reading yields defaults, not an
     * error.
     */
    override suspend fun loadSettings(): AppSettings = settings.first()

    override suspend fun editSettings(transform: (AppSettings) -> AppSettings) {
        // The transform sees settings built from the preferences inside this edit, so legacy keys
        // are migrated, normalized values such as Auto and RetentionFirst are persisted, and the
        // legacy fields are cleared in the same write. Migration therefore only has effect until
        // the first edit.
        host.edit { prefs ->
            prefs.writeSettings(crypto, transform(prefs.buildSettings(crypto)))
        }
    }
}

private fun MutablePreferences.writeSettings(
    crypto: SettingsCrypto,
    settings: AppSettings
) {
    this[ServiceSettingKeys.ASR_SERVICE_SOURCE] = settings.asrServiceSource.name
    this[ServiceSettingKeys.LLM_SERVICE_SOURCE] = settings.llmServiceSource.name
    this[AppSettingKeys.ACTIVE_ASR_PROVIDER_ID] = settings.activeAsrProviderId.name
    this[AppSettingKeys.ACTIVE_LLM_PROVIDER_ID] = settings.activeLlmProviderId.name
    // Legacy preset keys are cleared.
    this[AppSettingKeys.ASR_PRESET] = ""
    this[AppSettingKeys.LLM_PRESET] = ""
    this[AppSettingKeys.ACTIVE_TEMPLATE_ID] = ""
    ProviderId.entries.forEach { providerId ->
        val value = settings.providerKeys[providerId]
        // An empty key is stored as "" instead of being removed, and reads back as absent.
        if (value.isNotEmpty()) {
            this[providerKey(providerId)] = crypto.encrypt(value)
        } else {
            this[providerKey(providerId)] = ""
        }
    }
    // Legacy single-provider key fields are cleared.
    this[AppSettingKeys.ASR_API_KEY] = ""
    this[AppSettingKeys.LLM_API_KEY] = ""
    this[AppSettingKeys.ASR_BASE_URL] = settings.asrBaseUrl
    this[AppSettingKeys.ASR_MODEL] = settings.asrModel
    this[AppSettingKeys.LOCAL_PROVIDER_CONFIGURATIONS] =
        Json.encodeToString(
            ListSerializer(LocalProviderConfiguration.serializer()),
            settings.localProviderConfigurations
        )
    // A null id removes the key, so it reads back as null rather than as "".
    settings.selectedAsrConfigurationId?.let { this[AppSettingKeys.SELECTED_ASR_CONFIGURATION_ID] = it }
        ?: remove(AppSettingKeys.SELECTED_ASR_CONFIGURATION_ID)
    settings.selectedLlmConfigurationId?.let { this[AppSettingKeys.SELECTED_LLM_CONFIGURATION_ID] = it }
        ?: remove(AppSettingKeys.SELECTED_LLM_CONFIGURATION_ID)
    this[AppSettingKeys.ASR_LANGUAGE] = settings.asrLanguage
    this[AppSettingKeys.LLM_BASE_URL] = settings.llmBaseUrl
    this[AppSettingKeys.LLM_MODEL] = settings.llmModel
    this[AppSettingKeys.OUTPUT_FORMAT] = settings.defaultOutputFormat.name
    this[AppSettingKeys.ENHANCEMENT_MODE] = settings.enhancementMode.name
    this[AppSettingKeys.REWRITE_PROMPT_STRATEGY] = settings.rewritePromptStrategy.name
    this[AppSettingKeys.CLEAN_V3_POLICY] = settings.cleanV3Policy.name
    this[AppSettingKeys.EXPERIMENTAL_AUTO_FORMAT_ROUTING_ENABLED] =
        settings.experimentalAutoFormatRoutingEnabled
    // Always written as false, and the read side ignores the stored value.
    this[AppSettingKeys.EXPERIMENTAL_QWEN_FAST_PATH_ENABLED] = false
    this[AppSettingKeys.CLEAN_V3_CANDIDATE_RUNTIME_SWITCH_ENABLED] =
        settings.cleanV3CandidateRuntimeSwitchEnabled
    this[AppSettingKeys.CLEAN_V3_CANDIDATE_RUNTIME_SWITCH_SOURCE] =
        settings.cleanV3CandidateRuntimeSwitchSource
    this[AppSettingKeys.CLEAN_V3_CANDIDATE_RUNTIME_SWITCH_USER_OVERRIDDEN] =
        settings.cleanV3CandidateRuntimeSwitchUserOverridden
    this[AppSettingKeys.CLEAN_R1_SCENE_PROMPT_ENABLED] =
        settings.cleanR1ScenePromptEnabled
    this[AppSettingKeys.CONTEXT_AWARE_REWRITE_ENABLED] =
        settings.contextAwareRewriteEnabled
    this[AppSettingKeys.EXPERIMENTAL_VOICE_PREVIEW_ENABLED] =
        settings.experimentalVoicePreviewEnabled
    this[AppSettingKeys.VOICE_PREVIEW_BACKEND] =
        settings.voicePreviewBackend.name
    this[AppSettingKeys.EXPERIMENTAL_QWEN_MESSAGE_ENABLED] =
        settings.experimentalQwenMessageEnabled
    this[AppSettingKeys.QUICK_NOTE_ENABLED] = settings.quickNoteEnabled
    this[AppSettingKeys.WHOLE_EDITOR_VOICE_EDIT_ENABLED] =
        settings.wholeEditorVoiceEditEnabled
    this[AppSettingKeys.LOCAL_ASR_ITN_ENABLED] = settings.lanveVelItnEnabled
    this[AppSettingKeys.ASR_PROPER_NOUN_CORRECTION_ENABLED] = settings.asrProperNounCorrectionEnabled
    // Terms are newline-joined, so ["a", "b"] is stored as "a\nb". A term that contains a newline
    // reads back as two terms, and an empty list and [""] both read back as empty.
    this[AppSettingKeys.ASR_PROPER_NOUN_TERMS] = settings.asrProperNounTerms.joinToString("\n")
    this[AppSettingKeys.LOCAL_ASR_TERMINAL_MODE] = settings.lanveVelTerminalMode.name
    this[AppSettingKeys.LOCAL_ASR_TERMINAL_MODEL_ID] = settings.lanveVelTerminalModelId
    this[AppSettingKeys.BUILTIN_PROPER_NOUN_TRACE_RESOLVER_ENABLED] =
        settings.builtinProperNounTraceResolverEnabled
    this[AppSettingKeys.BUILTIN_PROPER_NOUN_TRACE_RESOLVER_SOURCE] =
        settings.builtinProperNounTraceResolverSource
    this[AppSettingKeys.BUILTIN_PROPER_NOUN_TRACE_RESOLVER_SEED_MARKER] =
        settings.builtinProperNounTraceResolverSeedMarker
    this[AppSettingKeys.TYPING_DIALECT_FUZZY_ENABLED] = settings.typingDialectFuzzyEnabled
    // Marks the default-on migration as done, so readDialectFuzzyFlag reads the stored flags from
    // now on.
    this[AppSettingKeys.TYPING_DIALECT_FUZZY_DEFAULT_ON_APPLIED] = true
    this[AppSettingKeys.TYPING_DIALECT_FUZZY_Z_ZH_ENABLED] = settings.typingDialectFuzzyZZhEnabled
    this[AppSettingKeys.TYPING_DIALECT_FUZZY_C_CH_ENABLED] = settings.typingDialectFuzzyCChEnabled
    this[AppSettingKeys.TYPING_DIALECT_FUZZY_S_SH_ENABLED] = settings.typingDialectFuzzySShEnabled
    this[AppSettingKeys.TYPING_DIALECT_FUZZY_N_L_ENABLED] = settings.typingDialectFuzzyNLEnabled
    this[AppSettingKeys.TYPING_DIALECT_FUZZY_EN_ENG_ENABLED] = settings.typingDialectFuzzyEnEngEnabled
    this[AppSettingKeys.FULL_KEYBOARD_ENABLED] = settings.fullKeyboardEnabled
    this[AppSettingKeys.TOUCH_EVIDENCE_ENABLED] = settings.touchEvidenceEnabled
    this[AppSettingKeys.KEYCAP_EDGE_REJUDGE_ENABLED] = settings.keycapEdgeRejudgeEnabled
    this[AppSettingKeys.TYPING_ADAPTIVE_LEARNING_ENABLED] = settings.typingAdaptiveLearningEnabled
    this[AppSettingKeys.TYPING_ADAPTIVE_CLEAR_REQUESTED_AT_MS] = settings.typingAdaptiveClearRequestedAtMs
    this[AppSettingKeys.TYPING_CHINESE_LAYOUT] = settings.typingChineseLayout.name
    this[AppSettingKeys.KEYBOARD_ACCENT_THEME] = settings.keyboardAccentTheme.name
    this[AppSettingKeys.MARKDOWN_MODE] = settings.markdownMode.name
    this[AppSettingKeys.HAPTICS_ENABLED] = settings.hapticsEnabled
    this[AppSettingKeys.KEYBOARD_HAPTICS_ENABLED] = settings.keyboardHapticsEnabled
    this[AppSettingKeys.HAPTICS_INTENSITY] = settings.hapticsIntensity.name
    this[AppSettingKeys.TAP_SILENCE_TIMEOUT_MS] = settings.tapSilenceTimeoutMs
    this[AppSettingKeys.LONG_PRESS_THRESHOLD_MS] = settings.longPressThresholdMs
    this[AppSettingKeys.ONBOARDING_COMPLETED] = settings.onboardingCompleted
    this[AppSettingKeys.BUILTIN_LEXICON_ENABLED] = settings.builtinLexiconEnabled
    // Writing the epoch makes readBoolean honour the stored values from now on.
    this[AppSettingKeys.GRADUAL_DEFAULTS_EPOCH] = 1
    this[AppSettingKeys.LOCAL_ASR_MODE] = settings.lanveVelMode.name
    this[AppSettingKeys.LOCAL_ASR_MODEL_ID] = settings.lanveVelModelId
    this[AppSettingKeys.DEBUG_ASR_STUB_ENABLED] = settings.debugAsrStubEnabled
    this[AppSettingKeys.DEBUG_ASR_STUB_ENDPOINT] = settings.debugAsrStubEndpoint
    this[AppSettingKeys.DEBUG_QWEN_WORKSPACE_ENDPOINT_ENABLED] =
        settings.debugQwenWorkspaceEndpointEnabled
    this[AppSettingKeys.DEBUG_QWEN_WORKSPACE_ENDPOINT_ORIGIN] =
        settings.debugQwenWorkspaceEndpointOrigin
}

private fun Preferences.buildSettings(
    crypto: SettingsCrypto
): AppSettings {
    // Null, empty and undecryptable values all become "", so a key that fails to decrypt is
    // treated as absent rather than failing the whole read.
    fun decryptStored(encrypted: String?): String {
        if (encrypted.isNullOrEmpty()) return ""
        return runCatching { crypto.decrypt(encrypted) }.getOrDefault("")
    }

    // An unknown stored name falls back to the legacy preset, then to Qwen.
    val activeAsrProviderId = this[AppSettingKeys.ACTIVE_ASR_PROVIDER_ID]?.let {
        runCatching { ProviderId.valueOf(it) }.getOrNull()
    } ?: (legacyAsrProvider() ?: ProviderId.Qwen)
    val activeLlmProviderId = this[AppSettingKeys.ACTIVE_LLM_PROVIDER_ID]?.let {
        runCatching { ProviderId.valueOf(it) }.getOrNull()
    } ?: legacyLlmProvider() ?: ProviderId.Qwen
    // The legacy preset, when it parses, takes precedence over the active provider id for key
    // migration. After any write the preset keys hold "", which fails to parse, so migration falls
    // back to the active id.
    val migratedAsrProviderId = legacyAsrProvider() ?: activeAsrProviderId
    val migratedLlmProviderId = legacyLlmProvider() ?: activeLlmProviderId
    val providerKeys = linkedMapOf<ProviderId, String>()
    // Absent keys and keys stored as "" are skipped, so providerKeys only holds non-empty
    // decrypted values.
    ProviderId.entries.forEach { providerId ->
        val stored = this[providerKey(providerId)] ?: return@forEach
        val decrypted = decryptStored(stored)
        if (decrypted.isNotEmpty()) {
            providerKeys[providerId] = decrypted
        }
    }
    val legacyAsrApiKey = decryptStored(this[AppSettingKeys.ASR_API_KEY])
    val legacyLlmApiKey = decryptStored(this[AppSettingKeys.LLM_API_KEY])
    // A legacy ASR key is only copied when the provider has no stored key of its own, so a
    // per-provider key always takes precedence over it.
    if (legacyAsrApiKey.isNotEmpty() && migratedAsrProviderId !in providerKeys) {
        providerKeys[migratedAsrProviderId] = legacyAsrApiKey
    }
    // A legacy LLM key always overwrites whatever the provider already holds, including a key just
    // copied from the legacy ASR field, so when both legacy keys map to one provider the LLM key
    // wins.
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
    // Onboarding counts as completed once any provider key is present, even if the flag was never
    // stored.
    val onboardingCompleted =
        this[AppSettingKeys.ONBOARDING_COMPLETED] == true || providerKeyStore.hasAnyValue
    val asrServiceSource = this[ServiceSettingKeys.ASR_SERVICE_SOURCE]
        ?.let { PolicyOrigin.valueOf(it) }
        ?: PolicyOrigin.UserConfigured
    val llmServiceSource = this[ServiceSettingKeys.LLM_SERVICE_SOURCE]
        ?.let { PolicyOrigin.valueOf(it) }
        ?: PolicyOrigin.UserConfigured
    return AppSettings(
        asrServiceSource = asrServiceSource,
        llmServiceSource = llmServiceSource,
        activeAsrProviderId = activeAsrProviderId,
        activeLlmProviderId = activeLlmProviderId,
        providerKeys = providerKeyStore,
        localProviderConfigurations = this[AppSettingKeys.LOCAL_PROVIDER_CONFIGURATIONS]
            ?.let {
                Json.decodeFromString(
                    ListSerializer(LocalProviderConfiguration.serializer()),
                    it
                )
            }
            ?: emptyList(),
        selectedAsrConfigurationId = this[AppSettingKeys.SELECTED_ASR_CONFIGURATION_ID],
        selectedLlmConfigurationId = this[AppSettingKeys.SELECTED_LLM_CONFIGURATION_ID],
        asrBaseUrl = this[AppSettingKeys.ASR_BASE_URL].orEmpty(),
        asrModel = this[AppSettingKeys.ASR_MODEL].orEmpty(),
        asrLanguage = this[AppSettingKeys.ASR_LANGUAGE].orEmpty(),
        llmBaseUrl = this[AppSettingKeys.LLM_BASE_URL].orEmpty(),
        llmModel = this[AppSettingKeys.LLM_MODEL].orEmpty(),
        defaultOutputFormat = (this[AppSettingKeys.OUTPUT_FORMAT]
            ?.let { value -> runCatching { OutputFormat.valueOf(value) }.getOrNull() }
            ?: OutputFormat.Auto)
            .let { format ->
                // The stored format is still checked, but the default output format is always Auto.
                checkPromptKind(format)
                OutputFormat.Auto
            },
        enhancementMode = SharedHelpers.normalizeMode(
            this[AppSettingKeys.ENHANCEMENT_MODE]?.let { value ->
                runCatching { OutputMode.valueOf(value) }.getOrNull()
            } ?: OutputMode.Clean
        ),
        rewritePromptStrategy = this[AppSettingKeys.REWRITE_PROMPT_STRATEGY]
            ?.let { value ->
                runCatching { RenderingProfile.valueOf(value) }.getOrNull()
            }
            ?: RenderingProfile.CleanTidyV3,
        cleanV3Policy = (this[AppSettingKeys.CLEAN_V3_POLICY]
            ?.let { runCatching { RetentionStrategy.valueOf(it) }.getOrNull() }
            ?: RetentionStrategy.RetentionFirst)
            // Every stored policy resolves to RetentionFirst.
            .let { RetentionStrategy.RetentionFirst },
        experimentalAutoFormatRoutingEnabled = false,
        experimentalQwenFastPathEnabled = false,
        cleanV3CandidateRuntimeSwitchEnabled =
            this[AppSettingKeys.CLEAN_V3_CANDIDATE_RUNTIME_SWITCH_ENABLED] ?: false,
        cleanV3CandidateRuntimeSwitchSource =
            this[AppSettingKeys.CLEAN_V3_CANDIDATE_RUNTIME_SWITCH_SOURCE] ?: "debug_default_off",
        cleanV3CandidateRuntimeSwitchUserOverridden =
            this[AppSettingKeys.CLEAN_V3_CANDIDATE_RUNTIME_SWITCH_USER_OVERRIDDEN] ?: false,
        cleanR1ScenePromptEnabled =
            this[AppSettingKeys.CLEAN_R1_SCENE_PROMPT_ENABLED] ?: true,
        contextAwareRewriteEnabled =
            this[AppSettingKeys.CONTEXT_AWARE_REWRITE_ENABLED] ?: false,
        experimentalVoicePreviewEnabled =
            this.readBoolean(AppSettingKeys.EXPERIMENTAL_VOICE_PREVIEW_ENABLED, true),
        voicePreviewBackend = this[AppSettingKeys.VOICE_PREVIEW_BACKEND]
            ?.let { name ->
                LlmModelPreset.entries.find { it.name == name }
            }
            ?: LlmModelPreset.Baseline,
        experimentalQwenMessageEnabled =
            this[AppSettingKeys.EXPERIMENTAL_QWEN_MESSAGE_ENABLED] ?: false,
        quickNoteEnabled =
            this[AppSettingKeys.QUICK_NOTE_ENABLED] ?: false,
        wholeEditorVoiceEditEnabled =
            this[AppSettingKeys.WHOLE_EDITOR_VOICE_EDIT_ENABLED] ?: false,
        lanveVelItnEnabled =
            this.readBoolean(AppSettingKeys.LOCAL_ASR_ITN_ENABLED, true),
        asrProperNounCorrectionEnabled =
            this.readBoolean(AppSettingKeys.ASR_PROPER_NOUN_CORRECTION_ENABLED, true),
        asrProperNounTerms = this[AppSettingKeys.ASR_PROPER_NOUN_TERMS]
            ?.let { raw -> if (raw.isEmpty()) emptyList() else raw.split('\n') }
            ?: emptyList(),
        lanveVelTerminalMode = this[AppSettingKeys.LOCAL_ASR_TERMINAL_MODE]
            ?.let { name -> AsrModelPreset.entries.find { it.name == name } }
            ?: AsrModelPreset.Off,
        lanveVelTerminalModelId = this[AppSettingKeys.LOCAL_ASR_TERMINAL_MODEL_ID]
            ?: "fun-asr-nano-2512",
        builtinProperNounTraceResolverEnabled =
            this[AppSettingKeys.BUILTIN_PROPER_NOUN_TRACE_RESOLVER_ENABLED] ?: false,
        builtinProperNounTraceResolverSource =
            this[AppSettingKeys.BUILTIN_PROPER_NOUN_TRACE_RESOLVER_SOURCE]
                ?: "default_off",
        builtinProperNounTraceResolverSeedMarker =
            this[AppSettingKeys.BUILTIN_PROPER_NOUN_TRACE_RESOLVER_SEED_MARKER]
                ?: "none",
        typingDialectFuzzyEnabled = this[AppSettingKeys.TYPING_DIALECT_FUZZY_ENABLED] ?: false,
        typingDialectFuzzyZZhEnabled = this.readDialectFuzzyFlag(AppSettingKeys.TYPING_DIALECT_FUZZY_Z_ZH_ENABLED),
        typingDialectFuzzyCChEnabled = this.readDialectFuzzyFlag(AppSettingKeys.TYPING_DIALECT_FUZZY_C_CH_ENABLED),
        typingDialectFuzzySShEnabled = this.readDialectFuzzyFlag(AppSettingKeys.TYPING_DIALECT_FUZZY_S_SH_ENABLED),
        typingDialectFuzzyNLEnabled = this.readDialectFuzzyFlag(AppSettingKeys.TYPING_DIALECT_FUZZY_N_L_ENABLED),
        typingDialectFuzzyEnEngEnabled = this.readDialectFuzzyFlag(AppSettingKeys.TYPING_DIALECT_FUZZY_EN_ENG_ENABLED),
        typingAdaptiveLearningEnabled = this[AppSettingKeys.TYPING_ADAPTIVE_LEARNING_ENABLED] ?: true,
        typingAdaptiveClearRequestedAtMs = this[AppSettingKeys.TYPING_ADAPTIVE_CLEAR_REQUESTED_AT_MS] ?: 0L,
        typingChineseLayout = this[AppSettingKeys.TYPING_CHINESE_LAYOUT]?.let {
            runCatching { KeyboardLayout.valueOf(it) }.getOrNull()
        } ?: KeyboardLayout.Qwerty,
        keyboardAccentTheme = this[AppSettingKeys.KEYBOARD_ACCENT_THEME]?.let {
            runCatching { ThemeColor.valueOf(it) }.getOrNull()
        } ?: ThemeColor.DreamBlue,
        markdownMode = this[AppSettingKeys.MARKDOWN_MODE]?.let {
            // The legacy Always value falls back to Auto.
            if (it == "Always") null
            else runCatching { AutoMode.valueOf(it) }.getOrNull()
        } ?: AutoMode.Auto,
        fullKeyboardEnabled = this[AppSettingKeys.FULL_KEYBOARD_ENABLED] ?: true,
        touchEvidenceEnabled = this[AppSettingKeys.TOUCH_EVIDENCE_ENABLED] ?: false,
        keycapEdgeRejudgeEnabled = this[AppSettingKeys.KEYCAP_EDGE_REJUDGE_ENABLED] ?: false,
        hapticsEnabled = this[AppSettingKeys.HAPTICS_ENABLED] ?: true,
        keyboardHapticsEnabled = this[AppSettingKeys.KEYBOARD_HAPTICS_ENABLED] ?: false,
        hapticsIntensity = this[AppSettingKeys.HAPTICS_INTENSITY]?.let {
            runCatching { PresetMode.valueOf(it) }.getOrNull()
        } ?: PresetMode.Default,
        tapSilenceTimeoutMs = this[AppSettingKeys.TAP_SILENCE_TIMEOUT_MS] ?: 5_000L,
        // Values below 220 ms reset to 260 ms; values above 500 ms are capped.
        longPressThresholdMs = (this[AppSettingKeys.LONG_PRESS_THRESHOLD_MS] ?: 260L).let { value ->
            if (value < 220L) 260L else value.coerceAtMost(500L)
        },
        saveHistory = this[AppSettingKeys.SAVE_HISTORY] ?: true,
        onboardingCompleted = onboardingCompleted,
        builtinLexiconEnabled = this.readBoolean(AppSettingKeys.BUILTIN_LEXICON_ENABLED, true),
        lanveVelMode = this[AppSettingKeys.LOCAL_ASR_MODE]
            ?.let { runCatching { ProcessingRoute.valueOf(it) }.getOrNull() }
            ?: ProcessingRoute.CloudOnly,
        lanveVelModelId = this[AppSettingKeys.LOCAL_ASR_MODEL_ID]
            ?: "sensevoice-small-int8",
        debugAsrStubEnabled = this[AppSettingKeys.DEBUG_ASR_STUB_ENABLED] ?: false,
        debugAsrStubEndpoint = this[AppSettingKeys.DEBUG_ASR_STUB_ENDPOINT]
            ?: "http://127.0.0.1:8080/stub-asr",
        debugQwenWorkspaceEndpointEnabled =
            this[AppSettingKeys.DEBUG_QWEN_WORKSPACE_ENDPOINT_ENABLED] ?: false,
        debugQwenWorkspaceEndpointOrigin =
            this[AppSettingKeys.DEBUG_QWEN_WORKSPACE_ENDPOINT_ORIGIN] ?: ""
    )
}

/**
 * The key name embeds the enum name, for example "provider_key:Qwen", so renaming a ProviderId
 * entry orphans its stored key.
 */
private fun providerKey(providerId: ProviderId) =
    stringPreferencesKey("provider_key:${providerId.name}")

private fun Preferences.legacyAsrProvider(): ProviderId? =
    this[AppSettingKeys.ASR_PRESET]?.let { stored ->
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
    // Any write stores epoch 1. Preferences that have never been written return the default even
    // if the key itself is set.
    val epoch = this[AppSettingKeys.GRADUAL_DEFAULTS_EPOCH] ?: 0
    if (epoch < 1) return defaultForEpoch
    return this[key] ?: defaultForEpoch
}

/**
 * Before the applied marker is written, every dialect fuzzy flag reads as true. After that, a
 * missing key still reads as true.
 */
private fun Preferences.readDialectFuzzyFlag(key: Preferences.Key<Boolean>): Boolean =
    if (this[AppSettingKeys.TYPING_DIALECT_FUZZY_DEFAULT_ON_APPLIED] == true) this[key] ?: true else true

private fun Preferences.legacyLlmProvider(): ProviderId? =
    this[AppSettingKeys.LLM_PRESET]?.let { stored ->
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
