/*
 * Declares the DataStore preference keys that the app reads and writes, each pairing a stored name
 * with a value type. String keys come from stringPreferencesKey, while the Boolean, Long and
 * Integer keys are built with the Key constructor directly, so their generic type is only checked
 * at compile time. Many fields are not new keys but aliases of ServiceSettingKeys fields, so both
 * classes address the same stored entries. DefaultServiceSeeder reads the four legacy URL and
 * model keys and the provider-configuration keys declared here when it migrates old settings.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKt;
import androidx.datastore.preferences.core.Preferences;

/**
 * Abstract and holding only static fields, so it is never instantiated. The stored name string,
 * not the Java field name, identifies an entry, so renaming a field is harmless but changing a
 * string leaves previously saved values unread under the old name.
 */
public abstract class AppSettingKeys {
    /**
     * Holds the provider configuration list as one JSON string, which DefaultServiceSeeder writes
     * as a JSON array encoded with the LocalProviderConfiguration serializer; its absence is what
     * makes the seeder attempt the legacy migration.
     */
    public static final Preferences.Key<String> localProviderConfigurations = PreferencesKt.stringPreferencesKey("local_provider_configurations");
    /**
     * The two selected-configuration ids are written by the seeder from the migrated settings and
     * removed when the migrated value is null, so after migration a null id is stored as an absent
     * entry, never as an empty string.
     */
    public static final Preferences.Key<String> selectedAsrConfigurationId = PreferencesKt.stringPreferencesKey("selected_asr_configuration_id");
    public static final Preferences.Key<String> selectedLlmConfigurationId = PreferencesKt.stringPreferencesKey("selected_llm_configuration_id");
    public static final Preferences.Key<String> activeAsrProviderId = PreferencesKt.stringPreferencesKey("active_asr_provider_id");
    public static final Preferences.Key<String> activeLlmProviderId = PreferencesKt.stringPreferencesKey("active_llm_provider_id");
    public static final Preferences.Key<String> activeTemplateId = PreferencesKt.stringPreferencesKey("active_template_id");
    public static final Preferences.Key<String> asrPreset = PreferencesKt.stringPreferencesKey("asr_preset");
    public static final Preferences.Key<String> llmPreset = PreferencesKt.stringPreferencesKey("llm_preset");
    public static final Preferences.Key<String> asrApiKey = PreferencesKt.stringPreferencesKey("asr_api_key");
    public static final Preferences.Key<String> llmApiKey = PreferencesKt.stringPreferencesKey("llm_api_key");
    /**
     * These four legacy keys are the migration source: the seeder migrates only when at least one
     * of them holds non-blank text, and then removes all four, so they are gone once the migration
     * has written localProviderConfigurations.
     */
    public static final Preferences.Key<String> asrBaseUrl = PreferencesKt.stringPreferencesKey("asr_base_url");
    public static final Preferences.Key<String> asrModel = PreferencesKt.stringPreferencesKey("asr_model");
    public static final Preferences.Key<String> asrLanguage = PreferencesKt.stringPreferencesKey("asr_language");
    public static final Preferences.Key<String> llmBaseUrl = PreferencesKt.stringPreferencesKey("llm_base_url");
    public static final Preferences.Key<String> llmModel = PreferencesKt.stringPreferencesKey("llm_model");
    /**
     * Fields assigned from ServiceSettingKeys, like this one, reuse the very same Key objects, so
     * a value written through either class is read back through the other, and the stored name is
     * changed only in ServiceSettingKeys.
     */
    public static final Preferences.Key<String> outputFormat = ServiceSettingKeys.outputFormat;
    public static final Preferences.Key<String> enhancementMode = ServiceSettingKeys.enhancementMode;
    public static final Preferences.Key<String> rewritePromptStrategy = ServiceSettingKeys.rewritePromptStrategy;
    public static final Preferences.Key<String> cleanV3Policy = ServiceSettingKeys.cleanV3Policy;
    public static final Preferences.Key<Boolean> experimentalAutoFormatRoutingEnabled = ServiceSettingKeys.experimentalAutoFormatRoutingEnabled;
    public static final Preferences.Key<Boolean> experimentalQwenFastPathEnabled = ServiceSettingKeys.experimentalQwenFastPathEnabled;
    public static final Preferences.Key<Boolean> cleanV3CandidateRuntimeSwitchEnabled = ServiceSettingKeys.cleanV3CandidateRuntimeSwitchEnabled;
    public static final Preferences.Key<String> cleanV3CandidateRuntimeSwitchSource = ServiceSettingKeys.cleanV3CandidateRuntimeSwitchSource;
    public static final Preferences.Key<Boolean> cleanV3CandidateRuntimeSwitchUserOverridden = ServiceSettingKeys.cleanV3CandidateRuntimeSwitchUserOverridden;
    public static final Preferences.Key<Boolean> cleanR1ScenePromptEnabled = ServiceSettingKeys.cleanR1ScenePromptEnabled;
    /**
     * Keys created inline with new Preferences.Key carry no runtime type, so a value of another
     * type saved under one of these names is not rejected on write and only fails where it is used
     * as the declared type.
     */
    public static final Preferences.Key<Boolean> contextAwareRewriteEnabled = new Preferences.Key<>("context_aware_rewrite_enabled");
    public static final Preferences.Key<Boolean> experimentalQwenMessageEnabled = new Preferences.Key<>("experimental_qwen_message_enabled");
    public static final Preferences.Key<Boolean> quickNoteEnabled = new Preferences.Key<>("quick_note_enabled");
    public static final Preferences.Key<Boolean> wholeEditorVoiceEditEnabled = new Preferences.Key<>("whole_editor_voice_edit_enabled");
    public static final Preferences.Key<String> voicePreviewBackend = PreferencesKt.stringPreferencesKey("voice_preview_backend");
    public static final Preferences.Key<Boolean> experimentalVoicePreviewEnabled = new Preferences.Key<>("experimental_voice_preview_enabled");
    /**
     * Field names beginning with lanveVel map to stored names beginning with local_asr, so search
     * by the string when tracing where a stored value comes from.
     */
    public static final Preferences.Key<Boolean> lanveVelItnEnabled = new Preferences.Key<>("local_asr_itn_enabled");
    public static final Preferences.Key<Boolean> asrProperNounCorrectionEnabled = new Preferences.Key<>("asr_proper_noun_correction_enabled");
    public static final Preferences.Key<String> asrProperNounTerms = PreferencesKt.stringPreferencesKey("asr_proper_noun_terms");
    public static final Preferences.Key<String> lanveVelTerminalMode = PreferencesKt.stringPreferencesKey("local_asr_terminal_mode");
    public static final Preferences.Key<String> lanveVelTerminalModelId = PreferencesKt.stringPreferencesKey("local_asr_terminal_model_id");
    public static final Preferences.Key<Boolean> builtinProperNounTraceResolverEnabled = ServiceSettingKeys.builtinProperNounTraceResolverEnabled;
    public static final Preferences.Key<String> builtinProperNounTraceResolverSource = ServiceSettingKeys.builtinProperNounTraceResolverSource;
    public static final Preferences.Key<String> builtinProperNounTraceResolverSeedMarker = ServiceSettingKeys.builtinProperNounTraceResolverSeedMarker;
    public static final Preferences.Key<Boolean> fullKeyboardEnabled = ServiceSettingKeys.fullKeyboardEnabled;
    public static final Preferences.Key<Boolean> typingDialectFuzzyEnabled = ServiceSettingKeys.typingDialectFuzzyEnabled;
    public static final Preferences.Key<Boolean> touchEvidenceEnabled = ServiceSettingKeys.touchEvidenceEnabled;
    public static final Preferences.Key<Boolean> keycapEdgeRejudgeEnabled = ServiceSettingKeys.keycapEdgeRejudgeEnabled;
    public static final Preferences.Key<Boolean> typingDialectFuzzyZZhEnabled = ServiceSettingKeys.typingDialectFuzzyZZhEnabled;
    public static final Preferences.Key<Boolean> typingDialectFuzzyCChEnabled = ServiceSettingKeys.typingDialectFuzzyCChEnabled;
    public static final Preferences.Key<Boolean> typingDialectFuzzySShEnabled = ServiceSettingKeys.typingDialectFuzzySShEnabled;
    public static final Preferences.Key<Boolean> typingDialectFuzzyNLEnabled = ServiceSettingKeys.typingDialectFuzzyNLEnabled;
    public static final Preferences.Key<Boolean> typingDialectFuzzyEnEngEnabled = ServiceSettingKeys.typingDialectFuzzyEnEngEnabled;
    /**
     * This key and the three AppliedV1 keys below are Boolean markers declared only in this class,
     * unlike the neighbouring settings that are aliased from ServiceSettingKeys.
     */
    public static final Preferences.Key<Boolean> typingDialectFuzzyDefaultOnApplied = new Preferences.Key<>("typing_dialect_fuzzy_default_on_applied");
    public static final Preferences.Key<Boolean> cleanV3PolicyBalancedRetirementAppliedV1 = new Preferences.Key<>("clean_v3_policy_balanced_retirement_applied_v1");
    public static final Preferences.Key<Boolean> outputFormatRetirementAppliedV1 = new Preferences.Key<>("output_format_retirement_applied_v1");
    public static final Preferences.Key<Boolean> enhancementModeTidyRetirementAppliedV1 = new Preferences.Key<>("enhancement_mode_tidy_retirement_applied_v1");
    public static final Preferences.Key<String> typingChineseLayout = ServiceSettingKeys.typingChineseLayout;
    public static final Preferences.Key<String> keyboardAccentTheme = ServiceSettingKeys.keyboardAccentTheme;
    public static final Preferences.Key<Boolean> typingAdaptiveLearningEnabled = new Preferences.Key<>("typing_adaptive_learning_enabled");
    /**
     * Long-typed key: DataStore keeps int and long values apart, so writers must store a Long
     * here, and the same holds for tapSilenceTimeoutMs and longPressThresholdMs below.
     */
    public static final Preferences.Key<Long> typingAdaptiveClearRequestedAtMs = new Preferences.Key<>("typing_adaptive_clear_requested_at_ms");
    public static final Preferences.Key<String> markdownMode = PreferencesKt.stringPreferencesKey("markdown_mode");
    public static final Preferences.Key<Boolean> saveHistory = ServiceSettingKeys.saveHistory;
    public static final Preferences.Key<Boolean> hapticsEnabled = new Preferences.Key<>("haptics_enabled");
    public static final Preferences.Key<Boolean> keyboardHapticsEnabled = new Preferences.Key<>("keyboard_haptics_enabled");
    public static final Preferences.Key<String> hapticsIntensity = PreferencesKt.stringPreferencesKey("haptics_intensity");
    public static final Preferences.Key<Long> tapSilenceTimeoutMs = new Preferences.Key<>("tap_silence_timeout_ms");
    public static final Preferences.Key<Long> longPressThresholdMs = new Preferences.Key<>("long_press_threshold_ms");
    public static final Preferences.Key<Boolean> onboardingCompleted = new Preferences.Key<>("onboarding_completed");
    public static final Preferences.Key<Boolean> builtinLexiconEnabled = new Preferences.Key<>("builtin_lexicon_enabled");
    /**
     * The only Integer key; the field is spelled gradualDefaultsEpoch while the stored name is
     * graduated_defaults_epoch.
     */
    public static final Preferences.Key<Integer> gradualDefaultsEpoch = new Preferences.Key<>("graduated_defaults_epoch");
    public static final Preferences.Key<String> lanveVelMode = PreferencesKt.stringPreferencesKey("local_asr_mode");
    public static final Preferences.Key<String> lanveVelModelId = PreferencesKt.stringPreferencesKey("local_asr_model_id");
    /**
     * The debug keys pair a Boolean key with a String key that are stored independently, so
     * clearing one leaves the other in place.
     */
    public static final Preferences.Key<Boolean> debugAsrStubEnabled = new Preferences.Key<>("debug_asr_stub_enabled");
    public static final Preferences.Key<String> debugAsrStubEndpoint = PreferencesKt.stringPreferencesKey("debug_asr_stub_endpoint");
    public static final Preferences.Key<Boolean> debugQwenWorkspaceEndpointEnabled = new Preferences.Key<>("debug_qwen_workspace_endpoint_enabled");
    public static final Preferences.Key<String> debugQwenWorkspaceEndpointOrigin = PreferencesKt.stringPreferencesKey("debug_qwen_workspace_endpoint_origin");
}
