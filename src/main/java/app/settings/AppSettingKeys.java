package app.settings;

import app.quicknote2.KeyboardUtils;
import androidx.datastore.preferences.core.Preferences;

/**
 * Central key list for the app's preferences. Entries assigned from ServiceSettingKeys are the
 * same Key objects, so both classes address one stored entry. Such an entry must not be redefined
 * here with a different name string.
 */
public abstract class AppSettingKeys {
    /**
     * Holds the provider configuration list as a JSON array encoded with Role's serializer.
     * DefaultServiceSeeder treats its absence as the signal to migrate the legacy base URL and
     * model keys.
     */
    public static final Preferences.Key localProviderConfigurations = KeyboardUtils.createNameHolder("local_provider_configurations");
    /**
     * DefaultServiceSeeder writes these two during migration. It removes them instead when the
     * migrated settings have no selection, so a stale id is not left behind.
     */
    public static final Preferences.Key selectedAsrConfigurationId = KeyboardUtils.createNameHolder("selected_asr_configuration_id");
    public static final Preferences.Key selectedLlmConfigurationId = KeyboardUtils.createNameHolder("selected_llm_configuration_id");
    public static final Preferences.Key activeAsrProviderId = KeyboardUtils.createNameHolder("active_asr_provider_id");
    public static final Preferences.Key activeLlmProviderId = KeyboardUtils.createNameHolder("active_llm_provider_id");
    public static final Preferences.Key activeTemplateId = KeyboardUtils.createNameHolder("active_template_id");
    public static final Preferences.Key asrPreset = KeyboardUtils.createNameHolder("asr_preset");
    public static final Preferences.Key llmPreset = KeyboardUtils.createNameHolder("llm_preset");
    public static final Preferences.Key asrApiKey = KeyboardUtils.createNameHolder("asr_api_key");
    public static final Preferences.Key llmApiKey = KeyboardUtils.createNameHolder("llm_api_key");
    /**
     * Legacy endpoint and model entries. Migration removes asrBaseUrl, asrModel, llmBaseUrl and
     * llmModel once localProviderConfigurations is written.
     */
    public static final Preferences.Key asrBaseUrl = KeyboardUtils.createNameHolder("asr_base_url");
    public static final Preferences.Key asrModel = KeyboardUtils.createNameHolder("asr_model");
    public static final Preferences.Key asrLanguage = KeyboardUtils.createNameHolder("asr_language");
    /**
     * Removed together with asrBaseUrl and asrModel during migration. A non-blank value in any of
     * the four triggers it.
     */
    public static final Preferences.Key llmBaseUrl = KeyboardUtils.createNameHolder("llm_base_url");
    public static final Preferences.Key llmModel = KeyboardUtils.createNameHolder("llm_model");
    /**
     * Aliases of ServiceSettingKeys; reading or writing here touches the same entries.
     */
    public static final Preferences.Key outputFormat = ServiceSettingKeys.outputFormat;
    public static final Preferences.Key enhancementMode = ServiceSettingKeys.enhancementMode;
    public static final Preferences.Key rewritePromptStrategy = ServiceSettingKeys.rewritePromptStrategy;
    public static final Preferences.Key cleanV3Policy = ServiceSettingKeys.cleanV3Policy;
    public static final Preferences.Key experimentalAutoFormatRoutingEnabled = ServiceSettingKeys.experimentalAutoFormatRoutingEnabled;
    public static final Preferences.Key experimentalQwenFastPathEnabled = ServiceSettingKeys.experimentalQwenFastPathEnabled;
    public static final Preferences.Key cleanV3CandidateRuntimeSwitchEnabled = ServiceSettingKeys.cleanV3CandidateRuntimeSwitchEnabled;
    public static final Preferences.Key cleanV3CandidateRuntimeSwitchSource = ServiceSettingKeys.cleanV3CandidateRuntimeSwitchSource;
    public static final Preferences.Key cleanV3CandidateRuntimeSwitchUserOverridden = ServiceSettingKeys.cleanV3CandidateRuntimeSwitchUserOverridden;
    public static final Preferences.Key cleanR1ScenePromptEnabled = ServiceSettingKeys.cleanR1ScenePromptEnabled;
    public static final Preferences.Key contextAwareRewriteEnabled = new Preferences.Key("context_aware_rewrite_enabled");
    public static final Preferences.Key experimentalQwenMessageEnabled = new Preferences.Key("experimental_qwen_message_enabled");
    public static final Preferences.Key quickNoteEnabled = new Preferences.Key("quick_note_enabled");
    public static final Preferences.Key wholeEditorVoiceEditEnabled = new Preferences.Key("whole_editor_voice_edit_enabled");
    public static final Preferences.Key voicePreviewBackend = KeyboardUtils.createNameHolder("voice_preview_backend");
    public static final Preferences.Key experimentalVoicePreviewEnabled = new Preferences.Key("experimental_voice_preview_enabled");
    public static final Preferences.Key lanveVelItnEnabled = new Preferences.Key("local_asr_itn_enabled");
    public static final Preferences.Key asrProperNounCorrectionEnabled = new Preferences.Key("asr_proper_noun_correction_enabled");
    public static final Preferences.Key asrProperNounTerms = KeyboardUtils.createNameHolder("asr_proper_noun_terms");
    public static final Preferences.Key lanveVelTerminalMode = KeyboardUtils.createNameHolder("local_asr_terminal_mode");
    public static final Preferences.Key lanveVelTerminalModelId = KeyboardUtils.createNameHolder("local_asr_terminal_model_id");
    /**
     * More aliases; the trace resolver, keyboard and fuzzy typing entries below are defined in
     * ServiceSettingKeys.
     */
    public static final Preferences.Key builtinProperNounTraceResolverEnabled = ServiceSettingKeys.builtinProperNounTraceResolverEnabled;
    public static final Preferences.Key builtinProperNounTraceResolverSource = ServiceSettingKeys.builtinProperNounTraceResolverSource;
    public static final Preferences.Key builtinProperNounTraceResolverSeedMarker = ServiceSettingKeys.builtinProperNounTraceResolverSeedMarker;
    public static final Preferences.Key fullKeyboardEnabled = ServiceSettingKeys.fullKeyboardEnabled;
    public static final Preferences.Key typingDialectFuzzyEnabled = ServiceSettingKeys.typingDialectFuzzyEnabled;
    public static final Preferences.Key touchEvidenceEnabled = ServiceSettingKeys.touchEvidenceEnabled;
    public static final Preferences.Key keycapEdgeRejudgeEnabled = ServiceSettingKeys.keycapEdgeRejudgeEnabled;
    public static final Preferences.Key typingDialectFuzzyZZhEnabled = ServiceSettingKeys.typingDialectFuzzyZZhEnabled;
    public static final Preferences.Key typingDialectFuzzyCChEnabled = ServiceSettingKeys.typingDialectFuzzyCChEnabled;
    public static final Preferences.Key typingDialectFuzzySShEnabled = ServiceSettingKeys.typingDialectFuzzySShEnabled;
    public static final Preferences.Key typingDialectFuzzyNLEnabled = ServiceSettingKeys.typingDialectFuzzyNLEnabled;
    public static final Preferences.Key typingDialectFuzzyEnEngEnabled = ServiceSettingKeys.typingDialectFuzzyEnEngEnabled;
    public static final Preferences.Key typingDialectFuzzyDefaultOnApplied = new Preferences.Key("typing_dialect_fuzzy_default_on_applied");
    public static final Preferences.Key cleanV3PolicyBalancedRetirementAppliedV1 = new Preferences.Key("clean_v3_policy_balanced_retirement_applied_v1");
    public static final Preferences.Key outputFormatRetirementAppliedV1 = new Preferences.Key("output_format_retirement_applied_v1");
    public static final Preferences.Key enhancementModeTidyRetirementAppliedV1 = new Preferences.Key("enhancement_mode_tidy_retirement_applied_v1");
    public static final Preferences.Key typingChineseLayout = ServiceSettingKeys.typingChineseLayout;
    public static final Preferences.Key keyboardAccentTheme = ServiceSettingKeys.keyboardAccentTheme;
    public static final Preferences.Key typingAdaptiveLearningEnabled = new Preferences.Key("typing_adaptive_learning_enabled");
    public static final Preferences.Key typingAdaptiveClearRequestedAtMs = new Preferences.Key("typing_adaptive_clear_requested_at_ms");
    public static final Preferences.Key markdownMode = KeyboardUtils.createNameHolder("markdown_mode");
    /**
     * saveHistory is also shared with ServiceSettingKeys, despite being listed apart from the
     * other aliases.
     */
    public static final Preferences.Key saveHistory = ServiceSettingKeys.saveHistory;
    public static final Preferences.Key hapticsEnabled = new Preferences.Key("haptics_enabled");
    public static final Preferences.Key keyboardHapticsEnabled = new Preferences.Key("keyboard_haptics_enabled");
    public static final Preferences.Key hapticsIntensity = KeyboardUtils.createNameHolder("haptics_intensity");
    public static final Preferences.Key tapSilenceTimeoutMs = new Preferences.Key("tap_silence_timeout_ms");
    public static final Preferences.Key longPressThresholdMs = new Preferences.Key("long_press_threshold_ms");
    public static final Preferences.Key onboardingCompleted = new Preferences.Key("onboarding_completed");
    public static final Preferences.Key builtinLexiconEnabled = new Preferences.Key("builtin_lexicon_enabled");
    /**
     * Stored under "graduated_defaults_epoch", not the field's spelling. Keep that string when
     * renaming the field, or saved values are lost.
     */
    public static final Preferences.Key gradualDefaultsEpoch = new Preferences.Key("graduated_defaults_epoch");
    public static final Preferences.Key lanveVelMode = KeyboardUtils.createNameHolder("local_asr_mode");
    public static final Preferences.Key lanveVelModelId = KeyboardUtils.createNameHolder("local_asr_model_id");
    public static final Preferences.Key debugAsrStubEnabled = new Preferences.Key("debug_asr_stub_enabled");
    public static final Preferences.Key debugAsrStubEndpoint = KeyboardUtils.createNameHolder("debug_asr_stub_endpoint");
    public static final Preferences.Key debugQwenWorkspaceEndpointEnabled = new Preferences.Key("debug_qwen_workspace_endpoint_enabled");
    public static final Preferences.Key debugQwenWorkspaceEndpointOrigin = KeyboardUtils.createNameHolder("debug_qwen_workspace_endpoint_origin");
}
