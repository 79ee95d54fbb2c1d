/*
 * Declares the service-level DataStore keys: service source strings, history flags, output and
 * rewrite options, experimental switches, proper-noun resolver settings, and keyboard and typing
 * options. AppSettingKeys aliases many of these fields rather than redeclaring them, so this class
 * is where those stored names are defined.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKt;
import androidx.datastore.preferences.core.Preferences;

/**
 * Holds only static keys. The string passed to each key is the stored name, so it must stay
 * unchanged for existing data to be found, and each name must be used with one value type only.
 */
public abstract class ServiceSettingKeys {
    /**
     * The two service source keys have no alias in AppSettingKeys.
     */
    public static final Preferences.Key<String> asrServiceSource = PreferencesKt.stringPreferencesKey("asr_service_source");
    public static final Preferences.Key<String> llmServiceSource = PreferencesKt.stringPreferencesKey("llm_service_source");
    /**
     * Boolean keys built with new Preferences.Key get their type only from the generic argument,
     * which is erased at runtime, so a value of another type saved under the same name is not
     * rejected when written.
     */
    public static final Preferences.Key<Boolean> saveHistory = new Preferences.Key<>("save_history");
    /**
     * The history provenance string and the two history Boolean markers below are not aliased in
     * AppSettingKeys; only saveHistory is.
     */
    public static final Preferences.Key<String> historyExplicitChoiceProvenanceV1 = PreferencesKt.stringPreferencesKey("history_explicit_choice_provenance_v1");
    public static final Preferences.Key<Boolean> historyPendingFreshV1 = new Preferences.Key<>("history_pending_fresh_v1");
    public static final Preferences.Key<Boolean> historyMigrationResolvedV1 = new Preferences.Key<>("history_migration_resolved_v1");
    public static final Preferences.Key<String> outputFormat = PreferencesKt.stringPreferencesKey("output_format");
    public static final Preferences.Key<String> enhancementMode = PreferencesKt.stringPreferencesKey("enhancement_mode");
    public static final Preferences.Key<String> rewritePromptStrategy = PreferencesKt.stringPreferencesKey("rewrite_prompt_strategy");
    public static final Preferences.Key<String> cleanV3Policy = PreferencesKt.stringPreferencesKey("clean_v3_policy");
    public static final Preferences.Key<Boolean> experimentalAutoFormatRoutingEnabled = new Preferences.Key<>("experimental_auto_format_routing_enabled");
    public static final Preferences.Key<Boolean> experimentalQwenFastPathEnabled = new Preferences.Key<>("experimental_qwen_fast_path_enabled");
    public static final Preferences.Key<Boolean> cleanV3CandidateRuntimeSwitchEnabled = new Preferences.Key<>("clean_v3_candidate_runtime_switch_enabled");
    public static final Preferences.Key<String> cleanV3CandidateRuntimeSwitchSource = PreferencesKt.stringPreferencesKey("clean_v3_candidate_runtime_switch_source");
    public static final Preferences.Key<Boolean> cleanV3CandidateRuntimeSwitchUserOverridden = new Preferences.Key<>("clean_v3_candidate_runtime_switch_user_overridden");
    public static final Preferences.Key<Boolean> cleanR1ScenePromptEnabled = new Preferences.Key<>("clean_r1_scene_prompt_enabled");
    public static final Preferences.Key<Boolean> builtinProperNounTraceResolverEnabled = new Preferences.Key<>("builtin_proper_noun_trace_resolver_enabled");
    public static final Preferences.Key<String> builtinProperNounTraceResolverSource = PreferencesKt.stringPreferencesKey("builtin_proper_noun_trace_resolver_source");
    public static final Preferences.Key<String> builtinProperNounTraceResolverSeedMarker = PreferencesKt.stringPreferencesKey("builtin_proper_noun_trace_resolver_seed_marker");
    public static final Preferences.Key<Boolean> fullKeyboardEnabled = new Preferences.Key<>("full_keyboard_enabled");
    public static final Preferences.Key<Boolean> typingDialectFuzzyEnabled = new Preferences.Key<>("typing_dialect_fuzzy_enabled");
    public static final Preferences.Key<Boolean> touchEvidenceEnabled = new Preferences.Key<>("touch_evidence_enabled");
    public static final Preferences.Key<Boolean> keycapEdgeRejudgeEnabled = new Preferences.Key<>("keycap_edge_rejudge_enabled");
    /**
     * The five per-pair fuzzy keys are stored independently of the overall
     * typingDialectFuzzyEnabled key.
     */
    public static final Preferences.Key<Boolean> typingDialectFuzzyZZhEnabled = new Preferences.Key<>("typing_dialect_fuzzy_z_zh_enabled");
    public static final Preferences.Key<Boolean> typingDialectFuzzyCChEnabled = new Preferences.Key<>("typing_dialect_fuzzy_c_ch_enabled");
    public static final Preferences.Key<Boolean> typingDialectFuzzySShEnabled = new Preferences.Key<>("typing_dialect_fuzzy_s_sh_enabled");
    public static final Preferences.Key<Boolean> typingDialectFuzzyNLEnabled = new Preferences.Key<>("typing_dialect_fuzzy_n_l_enabled");
    public static final Preferences.Key<Boolean> typingDialectFuzzyEnEngEnabled = new Preferences.Key<>("typing_dialect_fuzzy_en_eng_enabled");
    /**
     * Layout and accent theme are plain strings that these key declarations do not validate.
     */
    public static final Preferences.Key<String> typingChineseLayout = PreferencesKt.stringPreferencesKey("typing_chinese_layout");
    public static final Preferences.Key<String> keyboardAccentTheme = PreferencesKt.stringPreferencesKey("keyboard_accent_theme");

    static {
        PreferencesKt.stringPreferencesKey("debug_dogfood_default_seed_version");
    }
}
