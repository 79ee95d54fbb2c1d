/*
 * Holds one immutable snapshot of the app's speech-recognition, rewrite, keyboard, haptics and
 * debug options as public final fields. The no-argument constructor fills in defaults, and the
 * full constructor rejects null for each non-nullable reference before storing anything. A change
 * means building a new instance: copy takes a source snapshot, a replacement value per option and
 * two bit masks, and for each set bit keeps the source's value instead of the argument. equals and
 * hashCode walk every field in the same fixed order, and toString prints them all. Instances built
 * by copy reuse the source's object references, such as providerKeys and both lists, rather than
 * duplicating them.
 */
package app.settings;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.collections.EmptyList;
import app.rewrite.AutoMode;
import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.rewrite.RenderingProfile;
import app.rewrite.RetentionStrategy;

/**
 * The class is final and every field is final, so an instance never changes after construction.
 * Code that needs a different value must go through copy or a constructor.
 */
public final class AppSettings {
    /**
     * Both service-source fields default to PolicyOrigin.UserConfigured in the no-argument
     * constructor.
     */
    @NotNull
    public final PolicyOrigin asrServiceSource;
    @NotNull
    public final PolicyOrigin llmServiceSource;
    /**
     * Both active provider ids default to the same ProviderId constant in the no-argument
     * constructor.
     */
    @NotNull
    public final ProviderId activeAsrProviderId;
    @NotNull
    public final ProviderId activeLlmProviderId;
    /**
     * hashCode reads this store's keys field directly, while equals compares the whole store with
     * Intrinsics.areEqual.
     */
    @NotNull
    public final ProviderKeyStore providerKeys;
    /**
     * This field is a raw List, and the constructor keeps the reference it is given. copy passes
     * the source's reference through when mask bit 0x20 is set.
     */
    @NotNull
    public final List localProviderConfigurations;
    /**
     * The two selected configuration ids are the only nullable references. The constructor does
     * not check them, equals compares them null-safely, and hashCode counts null as 0.
     */
    @Nullable
    public final String selectedAsrConfigurationId;
    @Nullable
    public final String selectedLlmConfigurationId;
    /**
     * The five base-url, model and language strings default to empty strings rather than null.
     * This class never inspects their content.
     */
    @NotNull
    public final String asrBaseUrl;
    @NotNull
    public final String asrModel;
    @NotNull
    public final String asrLanguage;
    @NotNull
    public final String llmBaseUrl;
    @NotNull
    public final String llmModel;
    /**
     * The four rewrite settings use types from app.rewrite, written fully qualified here. Their
     * defaults are OutputFormat.Auto, OutputMode.Clean, RenderingProfile.CleanTidyV3 and
     * RetentionStrategy.RetentionFirst.
     */
    @NotNull
    public final app.rewrite.OutputFormat defaultOutputFormat;
    @NotNull
    public final app.rewrite.OutputMode enhancementMode;
    @NotNull
    public final app.rewrite.RenderingProfile rewritePromptStrategy;
    @NotNull
    public final app.rewrite.RetentionStrategy cleanV3Policy;
    /**
     * Both experimental routing flags default to false. copy can replace them through mask bits
     * 0x20000 and 0x40000.
     */
    public final boolean experimentalAutoFormatRoutingEnabled;
    public final boolean experimentalQwenFastPathEnabled;
    /**
     * This flag, the switch source string and the user-overridden flag are always taken from the
     * source settings by copy, and the arguments of the same names are ignored. Their defaults are
     * false, "debug_default_off" and false.
     */
    public final boolean cleanV3CandidateRuntimeSwitchEnabled;
    @NotNull
    public final String cleanV3CandidateRuntimeSwitchSource;
    public final boolean cleanV3CandidateRuntimeSwitchUserOverridden;
    /**
     * cleanR1ScenePromptEnabled defaults to true and is likewise carried over unchanged by copy.
     */
    public final boolean cleanR1ScenePromptEnabled;
    /**
     * contextAwareRewriteEnabled defaults to false and maps to copy's mask bit 0x800000.
     */
    public final boolean contextAwareRewriteEnabled;
    /**
     * experimentalVoicePreviewEnabled defaults to true, and its backend defaults to
     * LlmModelPreset.Baseline.
     */
    public final boolean experimentalVoicePreviewEnabled;
    public final boolean experimentalQwenMessageEnabled;
    /**
     * quickNoteEnabled and wholeEditorVoiceEditEnabled both default to false.
     */
    public final boolean quickNoteEnabled;
    public final boolean wholeEditorVoiceEditEnabled;
    /**
     * lanveVelItnEnabled defaults to true and maps to copy's mask bit 0x20000000.
     */
    public final boolean lanveVelItnEnabled;
    /**
     * fullKeyboardEnabled, touchEvidenceEnabled and keycapEdgeRejudgeEnabled are always taken from
     * the source settings by copy, whatever is passed for them. Their defaults are true, false and
     * false.
     */
    public final boolean fullKeyboardEnabled;
    public final boolean touchEvidenceEnabled;
    public final boolean keycapEdgeRejudgeEnabled;
    /**
     * The master fuzzy flag defaults to false, while the five per-pair flags below it default to
     * true. This class stores each one independently and does not tie the pairs to the master
     * flag.
     */
    public final boolean typingDialectFuzzyEnabled;
    public final boolean typingDialectFuzzyZZhEnabled;
    public final boolean typingDialectFuzzyCChEnabled;
    public final boolean typingDialectFuzzySShEnabled;
    public final boolean typingDialectFuzzyNLEnabled;
    public final boolean typingDialectFuzzyEnEngEnabled;
    /**
     * typingAdaptiveLearningEnabled defaults to true and maps to copy's mask2 bit 0x4000.
     */
    public final boolean typingAdaptiveLearningEnabled;
    /**
     * Defaults to 0L. This class treats the value as a plain long, with no unit conversion or
     * range check.
     */
    public final long typingAdaptiveClearRequestedAtMs;
    /**
     * The layout defaults to KeyboardLayout.Qwerty and the accent to ThemeColor.DreamBlue.
     */
    @NotNull
    public final KeyboardLayout typingChineseLayout;
    @NotNull
    public final ThemeColor keyboardAccentTheme;
    /**
     * markdownMode defaults to AutoMode.Auto and maps to copy's mask2 bit 0x40000.
     */
    @NotNull
    public final AutoMode markdownMode;
    /**
     * saveHistory and hapticsEnabled default to true, keyboardHapticsEnabled to false.
     */
    public final boolean saveHistory;
    public final boolean hapticsEnabled;
    public final boolean keyboardHapticsEnabled;
    /**
     * hapticsIntensity defaults to PresetMode.Default.
     */
    @NotNull
    public final PresetMode hapticsIntensity;
    /**
     * The two millisecond values default to 5000 and 260, and nothing here enforces a range on
     * them. Zero or negative values pass through unchanged.
     */
    public final long tapSilenceTimeoutMs;
    public final long longPressThresholdMs;
    /**
     * onboardingCompleted defaults to false, so a freshly defaulted snapshot reports onboarding as
     * not yet done.
     */
    public final boolean onboardingCompleted;
    /**
     * The mode defaults to ProcessingRoute.CloudOnly. Both the mode and lanveVelModelId can be
     * replaced by copy, through mask2 bits 0x8000000 and 0x10000000.
     */
    @NotNull
    public final ProcessingRoute lanveVelMode;
    @NotNull
    public final String lanveVelModelId;
    /**
     * The ASR stub toggle defaults to false. Its endpoint string has a non-empty default and can
     * be replaced by copy through mask2 bit 0x40000000.
     */
    public final boolean debugAsrStubEnabled;
    @NotNull
    public final String debugAsrStubEndpoint;
    /**
     * This origin string defaults to empty. Together with debugQwenWorkspaceEndpointEnabled it is
     * always carried over by copy, which takes no argument for either.
     */
    @NotNull
    public final String debugQwenWorkspaceEndpointOrigin;
    @NotNull
    public final LlmModelPreset voicePreviewBackend;
    /**
     * copy never changes lanveVelTerminalMode, lanveVelTerminalModelId or the three
     * builtinProperNounTraceResolver fields; they are always taken from the source settings.
     */
    @NotNull
    public final AsrModelPreset lanveVelTerminalMode;
    @NotNull
    public final String lanveVelTerminalModelId;
    public final boolean builtinProperNounTraceResolverEnabled;
    @NotNull
    public final String builtinProperNounTraceResolverSource;
    @NotNull
    public final String builtinProperNounTraceResolverSeedMarker;
    /**
     * asrProperNounCorrectionEnabled defaults to true, and its term list is stored by reference
     * just like the configuration list.
     */
    public final boolean asrProperNounCorrectionEnabled;
    /**
     * builtinLexiconEnabled defaults to true and, unlike its neighbours, sits between
     * onboardingCompleted and lanveVelMode in the constructor's parameter order.
     */
    public final boolean builtinLexiconEnabled;
    @NotNull
    public final List asrProperNounTerms;
    /**
     * This toggle defaults to false and has no counterpart parameter in copy.
     */
    public final boolean debugQwenWorkspaceEndpointEnabled;

    /**
     * The parameter order differs from the field declaration order. voicePreviewBackend follows
     * experimentalVoicePreviewEnabled, the proper-noun and lanveVelTerminal values precede the
     * keyboard flags, and builtinLexiconEnabled follows onboardingCompleted. copy's mask bits
     * count positions in this parameter order, so reordering parameters shifts every later bit.
     */
    public AppSettings(@NotNull PolicyOrigin asrServiceSource, @NotNull PolicyOrigin llmServiceSource,
            @NotNull ProviderId activeAsrProviderId, @NotNull ProviderId activeLlmProviderId,
            @NotNull ProviderKeyStore providerKeys, @NotNull List localProviderConfigurations,
            @Nullable String selectedAsrConfigurationId, @Nullable String selectedLlmConfigurationId,
            @NotNull String asrBaseUrl, @NotNull String asrModel, @NotNull String asrLanguage,
            @NotNull String llmBaseUrl, @NotNull String llmModel, @NotNull app.rewrite.OutputFormat defaultOutputFormat,
            @NotNull app.rewrite.OutputMode enhancementMode, @NotNull app.rewrite.RenderingProfile rewritePromptStrategy,
            @NotNull app.rewrite.RetentionStrategy cleanV3Policy,
            boolean experimentalAutoFormatRoutingEnabled, boolean experimentalQwenFastPathEnabled,
            boolean cleanV3CandidateRuntimeSwitchEnabled, @NotNull String cleanV3CandidateRuntimeSwitchSource,
            boolean cleanV3CandidateRuntimeSwitchUserOverridden, boolean cleanR1ScenePromptEnabled,
            boolean contextAwareRewriteEnabled, boolean experimentalVoicePreviewEnabled,
            @NotNull LlmModelPreset voicePreviewBackend, boolean experimentalQwenMessageEnabled,
            boolean quickNoteEnabled, boolean wholeEditorVoiceEditEnabled, boolean lanveVelItnEnabled,
            boolean asrProperNounCorrectionEnabled, @NotNull List asrProperNounTerms,
            @NotNull AsrModelPreset lanveVelTerminalMode, @NotNull String lanveVelTerminalModelId,
            boolean builtinProperNounTraceResolverEnabled, @NotNull String builtinProperNounTraceResolverSource,
            @NotNull String builtinProperNounTraceResolverSeedMarker, boolean fullKeyboardEnabled,
            boolean touchEvidenceEnabled, boolean keycapEdgeRejudgeEnabled, boolean typingDialectFuzzyEnabled,
            boolean typingDialectFuzzyZZhEnabled, boolean typingDialectFuzzyCChEnabled,
            boolean typingDialectFuzzySShEnabled, boolean typingDialectFuzzyNLEnabled,
            boolean typingDialectFuzzyEnEngEnabled, boolean typingAdaptiveLearningEnabled,
            long typingAdaptiveClearRequestedAtMs, @NotNull KeyboardLayout typingChineseLayout,
            @NotNull ThemeColor keyboardAccentTheme, @NotNull AutoMode markdownMode,
            boolean saveHistory, boolean hapticsEnabled, boolean keyboardHapticsEnabled,
            @NotNull PresetMode hapticsIntensity, long tapSilenceTimeoutMs, long longPressThresholdMs,
            boolean onboardingCompleted, boolean builtinLexiconEnabled, @NotNull ProcessingRoute lanveVelMode, @NotNull String lanveVelModelId, boolean debugAsrStubEnabled, @NotNull String debugAsrStubEndpoint, boolean debugQwenWorkspaceEndpointEnabled, @NotNull String debugQwenWorkspaceEndpointOrigin) {
        // Each non-nullable reference parameter is checked before any field is assigned. A null
        // makes checkNotNullParameter throw with that parameter's name, so no half-built instance
        // is produced. Primitives need no check, and the two nullable configuration ids are
        // deliberately skipped.
        Intrinsics.checkNotNullParameter(asrServiceSource, "asrServiceSource");
        Intrinsics.checkNotNullParameter(llmServiceSource, "llmServiceSource");
        Intrinsics.checkNotNullParameter(activeAsrProviderId, "activeAsrProviderId");
        Intrinsics.checkNotNullParameter(activeLlmProviderId, "activeLlmProviderId");
        Intrinsics.checkNotNullParameter(providerKeys, "providerKeys");
        Intrinsics.checkNotNullParameter(localProviderConfigurations, "localProviderConfigurations");
        Intrinsics.checkNotNullParameter(asrBaseUrl, "asrBaseUrl");
        Intrinsics.checkNotNullParameter(asrModel, "asrModel");
        Intrinsics.checkNotNullParameter(asrLanguage, "asrLanguage");
        Intrinsics.checkNotNullParameter(llmBaseUrl, "llmBaseUrl");
        Intrinsics.checkNotNullParameter(llmModel, "llmModel");
        Intrinsics.checkNotNullParameter(defaultOutputFormat, "defaultOutputFormat");
        Intrinsics.checkNotNullParameter(enhancementMode, "enhancementMode");
        Intrinsics.checkNotNullParameter(rewritePromptStrategy, "rewritePromptStrategy");
        Intrinsics.checkNotNullParameter(cleanV3Policy, "cleanV3Policy");
        Intrinsics.checkNotNullParameter(cleanV3CandidateRuntimeSwitchSource, "cleanV3CandidateRuntimeSwitchSource");
        Intrinsics.checkNotNullParameter(voicePreviewBackend, "voicePreviewBackend");
        Intrinsics.checkNotNullParameter(asrProperNounTerms, "asrProperNounTerms");
        Intrinsics.checkNotNullParameter(lanveVelTerminalMode, "lanveVelTerminalMode");
        Intrinsics.checkNotNullParameter(lanveVelTerminalModelId, "lanveVelTerminalModelId");
        Intrinsics.checkNotNullParameter(builtinProperNounTraceResolverSource,
                "builtinProperNounTraceResolverSource");
        Intrinsics.checkNotNullParameter(builtinProperNounTraceResolverSeedMarker,
                "builtinProperNounTraceResolverSeedMarker");
        Intrinsics.checkNotNullParameter(typingChineseLayout, "typingChineseLayout");
        Intrinsics.checkNotNullParameter(keyboardAccentTheme, "keyboardAccentTheme");
        Intrinsics.checkNotNullParameter(markdownMode, "markdownMode");
        Intrinsics.checkNotNullParameter(hapticsIntensity, "hapticsIntensity");
        Intrinsics.checkNotNullParameter(lanveVelMode, "lanveVelMode");
        Intrinsics.checkNotNullParameter(lanveVelModelId, "lanveVelModelId");
        Intrinsics.checkNotNullParameter(debugAsrStubEndpoint, "debugAsrStubEndpoint");
        Intrinsics.checkNotNullParameter(debugQwenWorkspaceEndpointOrigin, "debugQwenWorkspaceEndpointOrigin");
        // Values are stored exactly as given, with no defensive copy. The instance therefore
        // shares providerKeys and both lists with whoever passed them in.
        this.asrServiceSource = asrServiceSource;
        this.llmServiceSource = llmServiceSource;
        this.activeAsrProviderId = activeAsrProviderId;
        this.activeLlmProviderId = activeLlmProviderId;
        this.providerKeys = providerKeys;
        this.localProviderConfigurations = localProviderConfigurations;
        this.selectedAsrConfigurationId = selectedAsrConfigurationId;
        this.selectedLlmConfigurationId = selectedLlmConfigurationId;
        this.asrBaseUrl = asrBaseUrl;
        this.asrModel = asrModel;
        this.asrLanguage = asrLanguage;
        this.llmBaseUrl = llmBaseUrl;
        this.llmModel = llmModel;
        this.defaultOutputFormat = defaultOutputFormat;
        this.enhancementMode = enhancementMode;
        this.rewritePromptStrategy = rewritePromptStrategy;
        this.cleanV3Policy = cleanV3Policy;
        this.experimentalAutoFormatRoutingEnabled = experimentalAutoFormatRoutingEnabled;
        this.experimentalQwenFastPathEnabled = experimentalQwenFastPathEnabled;
        this.cleanV3CandidateRuntimeSwitchEnabled = cleanV3CandidateRuntimeSwitchEnabled;
        this.cleanV3CandidateRuntimeSwitchSource = cleanV3CandidateRuntimeSwitchSource;
        this.cleanV3CandidateRuntimeSwitchUserOverridden = cleanV3CandidateRuntimeSwitchUserOverridden;
        this.cleanR1ScenePromptEnabled = cleanR1ScenePromptEnabled;
        this.contextAwareRewriteEnabled = contextAwareRewriteEnabled;
        this.experimentalVoicePreviewEnabled = experimentalVoicePreviewEnabled;
        this.voicePreviewBackend = voicePreviewBackend;
        this.experimentalQwenMessageEnabled = experimentalQwenMessageEnabled;
        this.quickNoteEnabled = quickNoteEnabled;
        this.wholeEditorVoiceEditEnabled = wholeEditorVoiceEditEnabled;
        this.lanveVelItnEnabled = lanveVelItnEnabled;
        this.asrProperNounCorrectionEnabled = asrProperNounCorrectionEnabled;
        this.asrProperNounTerms = asrProperNounTerms;
        this.lanveVelTerminalMode = lanveVelTerminalMode;
        this.lanveVelTerminalModelId = lanveVelTerminalModelId;
        this.builtinProperNounTraceResolverEnabled = builtinProperNounTraceResolverEnabled;
        this.builtinProperNounTraceResolverSource = builtinProperNounTraceResolverSource;
        this.builtinProperNounTraceResolverSeedMarker = builtinProperNounTraceResolverSeedMarker;
        this.fullKeyboardEnabled = fullKeyboardEnabled;
        this.touchEvidenceEnabled = touchEvidenceEnabled;
        this.keycapEdgeRejudgeEnabled = keycapEdgeRejudgeEnabled;
        this.typingDialectFuzzyEnabled = typingDialectFuzzyEnabled;
        this.typingDialectFuzzyZZhEnabled = typingDialectFuzzyZZhEnabled;
        this.typingDialectFuzzyCChEnabled = typingDialectFuzzyCChEnabled;
        this.typingDialectFuzzySShEnabled = typingDialectFuzzySShEnabled;
        this.typingDialectFuzzyNLEnabled = typingDialectFuzzyNLEnabled;
        this.typingDialectFuzzyEnEngEnabled = typingDialectFuzzyEnEngEnabled;
        this.typingAdaptiveLearningEnabled = typingAdaptiveLearningEnabled;
        this.typingAdaptiveClearRequestedAtMs = typingAdaptiveClearRequestedAtMs;
        this.typingChineseLayout = typingChineseLayout;
        this.keyboardAccentTheme = keyboardAccentTheme;
        this.markdownMode = markdownMode;
        this.saveHistory = saveHistory;
        this.hapticsEnabled = hapticsEnabled;
        this.keyboardHapticsEnabled = keyboardHapticsEnabled;
        this.hapticsIntensity = hapticsIntensity;
        this.tapSilenceTimeoutMs = tapSilenceTimeoutMs;
        this.longPressThresholdMs = longPressThresholdMs;
        this.onboardingCompleted = onboardingCompleted;
        this.builtinLexiconEnabled = builtinLexiconEnabled;
        this.lanveVelMode = lanveVelMode;
        this.lanveVelModelId = lanveVelModelId;
        this.debugAsrStubEnabled = debugAsrStubEnabled;
        this.debugAsrStubEndpoint = debugAsrStubEndpoint;
        this.debugQwenWorkspaceEndpointEnabled = debugQwenWorkspaceEndpointEnabled;
        this.debugQwenWorkspaceEndpointOrigin = debugQwenWorkspaceEndpointOrigin;
    }

    /**
     * Delegates to the full constructor with a fixed set of defaults. It creates a fresh
     * ProviderKeyStore on each call, so default instances never share one key store.
     */
    public AppSettings() {
        // The arguments are positional and must follow the full constructor's order. For example,
        // 5000L and 260L are the 56th and 57th arguments, landing in tapSilenceTimeoutMs and
        // longPressThresholdMs. The two nulls fill the nullable configuration ids, which are the
        // only arguments allowed to be null.
        this(PolicyOrigin.UserConfigured, PolicyOrigin.UserConfigured, ProviderId.Qwen, ProviderId.Qwen, new ProviderKeyStore(), EmptyList.d, null, null, "", "", "", "", "", app.rewrite.OutputFormat.Auto, app.rewrite.OutputMode.Clean, app.rewrite.RenderingProfile.CleanTidyV3, app.rewrite.RetentionStrategy.RetentionFirst, false, false, false, "debug_default_off", false, true, false, true, LlmModelPreset.Baseline, false, false, false, true, true, EmptyList.d, AsrModelPreset.Off, "fun-asr-nano-2512", false, "default_off", "none", true, false, false, false, true, true, true, true, true, true, 0L, KeyboardLayout.Qwerty, ThemeColor.DreamBlue, AutoMode.Auto, true, true, false, PresetMode.Default, 5000L, 260L, false, true, ProcessingRoute.CloudOnly, "sensevoice-small-int8", false, "http://127.0.0.1:8080/stub-asr", false, "");
    }

    /**
     * Returns a copy of {@code settings}; every value whose bit is set in {@code mask} / {@code mask2}
     * is taken from {@code settings} instead of the matching argument.
     */
    public static AppSettings copy(AppSettings settings, PolicyOrigin asrServiceSource,
            PolicyOrigin llmServiceSource, ProviderId activeAsrProviderId, ProviderId activeLlmProviderId,
            ProviderKeyStore providerKeys, List localProviderConfigurations, String selectedAsrConfigurationId,
            String selectedLlmConfigurationId, String asrBaseUrl, String asrModel, String asrLanguage,
            String llmBaseUrl, String llmModel, OutputFormat defaultOutputFormat, OutputMode enhancementMode,
            RenderingProfile rewritePromptStrategy, RetentionStrategy cleanV3Policy,
            boolean experimentalAutoFormatRoutingEnabled, boolean experimentalQwenFastPathEnabled,
            boolean cleanV3CandidateRuntimeSwitchEnabled, boolean cleanV3CandidateRuntimeSwitchUserOverridden,
            boolean cleanR1ScenePromptEnabled, boolean contextAwareRewriteEnabled,
            boolean experimentalVoicePreviewEnabled, LlmModelPreset voicePreviewBackend,
            boolean experimentalQwenMessageEnabled, boolean quickNoteEnabled, boolean wholeEditorVoiceEditEnabled,
            boolean lanveVelItnEnabled, boolean asrProperNounCorrectionEnabled, List asrProperNounTerms,
            boolean builtinProperNounTraceResolverEnabled, boolean fullKeyboardEnabled,
            boolean touchEvidenceEnabled, boolean keycapEdgeRejudgeEnabled, boolean typingDialectFuzzyEnabled,
            boolean typingDialectFuzzyZZhEnabled, boolean typingDialectFuzzyCChEnabled,
            boolean typingDialectFuzzySShEnabled, boolean typingDialectFuzzyNLEnabled,
            boolean typingDialectFuzzyEnEngEnabled, boolean typingAdaptiveLearningEnabled,
            long typingAdaptiveClearRequestedAtMs, KeyboardLayout typingChineseLayout,
            ThemeColor keyboardAccentTheme, AutoMode markdownMode, boolean saveHistory, boolean hapticsEnabled,
            boolean keyboardHapticsEnabled, PresetMode hapticsIntensity, long tapSilenceTimeoutMs,
            long longPressThresholdMs, boolean onboardingCompleted, boolean builtinLexiconEnabled,
            ProcessingRoute lanveVelMode, String lanveVelModelId, boolean debugAsrStubEnabled,
            String debugAsrStubEndpoint, int mask, int mask2) {
        // Bit n of mask stands for full-constructor parameter n+1, so 0x1 is asrServiceSource and
        // 0x40000 is experimentalQwenFastPathEnabled. A set bit discards the argument and keeps
        // the source's value; a clear bit uses the argument.
        if ((mask & 0x1) != 0) asrServiceSource = settings.asrServiceSource;
        if ((mask & 0x2) != 0) llmServiceSource = settings.llmServiceSource;
        if ((mask & 0x4) != 0) activeAsrProviderId = settings.activeAsrProviderId;
        if ((mask & 0x8) != 0) activeLlmProviderId = settings.activeLlmProviderId;
        if ((mask & 0x10) != 0) providerKeys = settings.providerKeys;
        if ((mask & 0x20) != 0) localProviderConfigurations = settings.localProviderConfigurations;
        if ((mask & 0x40) != 0) selectedAsrConfigurationId = settings.selectedAsrConfigurationId;
        if ((mask & 0x80) != 0) selectedLlmConfigurationId = settings.selectedLlmConfigurationId;
        if ((mask & 0x100) != 0) asrBaseUrl = settings.asrBaseUrl;
        if ((mask & 0x200) != 0) asrModel = settings.asrModel;
        if ((mask & 0x400) != 0) asrLanguage = settings.asrLanguage;
        if ((mask & 0x800) != 0) llmBaseUrl = settings.llmBaseUrl;
        if ((mask & 0x1000) != 0) llmModel = settings.llmModel;
        if ((mask & 0x2000) != 0) defaultOutputFormat = settings.defaultOutputFormat;
        if ((mask & 0x4000) != 0) enhancementMode = settings.enhancementMode;
        if ((mask & 0x8000) != 0) rewritePromptStrategy = settings.rewritePromptStrategy;
        if ((mask & 0x10000) != 0) cleanV3Policy = settings.cleanV3Policy;
        if ((mask & 0x20000) != 0) experimentalAutoFormatRoutingEnabled = settings.experimentalAutoFormatRoutingEnabled;
        if ((mask & 0x40000) != 0) experimentalQwenFastPathEnabled = settings.experimentalQwenFastPathEnabled;
        // Bits 0x80000 through 0x400000 are never tested. They line up with parameters 20 to 23,
        // the runtime-switch trio and cleanR1ScenePromptEnabled, which copy always takes from
        // settings. Jumping to 0x800000 keeps contextAwareRewriteEnabled at parameter 24.
        if ((mask & 0x800000) != 0) contextAwareRewriteEnabled = settings.contextAwareRewriteEnabled;
        if ((mask & 0x1000000) != 0) experimentalVoicePreviewEnabled = settings.experimentalVoicePreviewEnabled;
        if ((mask & 0x2000000) != 0) voicePreviewBackend = settings.voicePreviewBackend;
        if ((mask & 0x4000000) != 0) experimentalQwenMessageEnabled = settings.experimentalQwenMessageEnabled;
        if ((mask & 0x8000000) != 0) quickNoteEnabled = settings.quickNoteEnabled;
        if ((mask & 0x10000000) != 0) wholeEditorVoiceEditEnabled = settings.wholeEditorVoiceEditEnabled;
        if ((mask & 0x20000000) != 0) lanveVelItnEnabled = settings.lanveVelItnEnabled;
        if ((mask & 0x40000000) != 0) asrProperNounCorrectionEnabled = settings.asrProperNounCorrectionEnabled;
        // 0x80000000 is the int sign bit, and the AND test treats it like any other bit. A mask of
        // -1 therefore keeps every first-group value from settings.
        if ((mask & 0x80000000) != 0) asrProperNounTerms = settings.asrProperNounTerms;
        // mask2 continues the count, with bit n standing for parameter n+33. Its low bits 0x1
        // through 0x80 match the lanveVelTerminal, trace-resolver and three keyboard parameters
        // that copy never replaces. The first tested bit is therefore 0x100, for
        // typingDialectFuzzyEnabled, parameter 41.
        if ((mask2 & 0x100) != 0) typingDialectFuzzyEnabled = settings.typingDialectFuzzyEnabled;
        if ((mask2 & 0x200) != 0) typingDialectFuzzyZZhEnabled = settings.typingDialectFuzzyZZhEnabled;
        if ((mask2 & 0x400) != 0) typingDialectFuzzyCChEnabled = settings.typingDialectFuzzyCChEnabled;
        if ((mask2 & 0x800) != 0) typingDialectFuzzySShEnabled = settings.typingDialectFuzzySShEnabled;
        if ((mask2 & 0x1000) != 0) typingDialectFuzzyNLEnabled = settings.typingDialectFuzzyNLEnabled;
        if ((mask2 & 0x2000) != 0) typingDialectFuzzyEnEngEnabled = settings.typingDialectFuzzyEnEngEnabled;
        if ((mask2 & 0x4000) != 0) typingAdaptiveLearningEnabled = settings.typingAdaptiveLearningEnabled;
        if ((mask2 & 0x8000) != 0) typingAdaptiveClearRequestedAtMs = settings.typingAdaptiveClearRequestedAtMs;
        if ((mask2 & 0x10000) != 0) typingChineseLayout = settings.typingChineseLayout;
        if ((mask2 & 0x20000) != 0) keyboardAccentTheme = settings.keyboardAccentTheme;
        if ((mask2 & 0x40000) != 0) markdownMode = settings.markdownMode;
        if ((mask2 & 0x80000) != 0) saveHistory = settings.saveHistory;
        if ((mask2 & 0x100000) != 0) hapticsEnabled = settings.hapticsEnabled;
        if ((mask2 & 0x200000) != 0) keyboardHapticsEnabled = settings.keyboardHapticsEnabled;
        if ((mask2 & 0x400000) != 0) hapticsIntensity = settings.hapticsIntensity;
        if ((mask2 & 0x800000) != 0) tapSilenceTimeoutMs = settings.tapSilenceTimeoutMs;
        if ((mask2 & 0x1000000) != 0) longPressThresholdMs = settings.longPressThresholdMs;
        if ((mask2 & 0x2000000) != 0) onboardingCompleted = settings.onboardingCompleted;
        if ((mask2 & 0x4000000) != 0) builtinLexiconEnabled = settings.builtinLexiconEnabled;
        if ((mask2 & 0x8000000) != 0) lanveVelMode = settings.lanveVelMode;
        if ((mask2 & 0x10000000) != 0) lanveVelModelId = settings.lanveVelModelId;
        if ((mask2 & 0x20000000) != 0) debugAsrStubEnabled = settings.debugAsrStubEnabled;
        // The highest tested bit is 0x40000000, for parameter 63. With mask = -1 and mask2 = -1
        // the result equals settings whatever the other arguments are. With mask = -1 and mask2 =
        // ~0x80000, only saveHistory, parameter 52 at bit 19, comes from its argument.
        if ((mask2 & 0x40000000) != 0) debugAsrStubEndpoint = settings.debugAsrStubEndpoint;
        // Some values are always carried over from settings; their arguments are ignored.
        return new AppSettings(asrServiceSource, llmServiceSource, activeAsrProviderId, activeLlmProviderId,
                providerKeys, localProviderConfigurations, selectedAsrConfigurationId, selectedLlmConfigurationId,
                asrBaseUrl, asrModel, asrLanguage, llmBaseUrl, llmModel, defaultOutputFormat, enhancementMode,
                rewritePromptStrategy, cleanV3Policy, experimentalAutoFormatRoutingEnabled,
                experimentalQwenFastPathEnabled, settings.cleanV3CandidateRuntimeSwitchEnabled,
                settings.cleanV3CandidateRuntimeSwitchSource, settings.cleanV3CandidateRuntimeSwitchUserOverridden,
                settings.cleanR1ScenePromptEnabled, contextAwareRewriteEnabled, experimentalVoicePreviewEnabled,
                voicePreviewBackend, experimentalQwenMessageEnabled, quickNoteEnabled, wholeEditorVoiceEditEnabled,
                lanveVelItnEnabled, asrProperNounCorrectionEnabled, asrProperNounTerms, settings.lanveVelTerminalMode,
                settings.lanveVelTerminalModelId, settings.builtinProperNounTraceResolverEnabled,
                settings.builtinProperNounTraceResolverSource, settings.builtinProperNounTraceResolverSeedMarker,
                settings.fullKeyboardEnabled, settings.touchEvidenceEnabled, settings.keycapEdgeRejudgeEnabled,
                typingDialectFuzzyEnabled, typingDialectFuzzyZZhEnabled, typingDialectFuzzyCChEnabled,
                typingDialectFuzzySShEnabled, typingDialectFuzzyNLEnabled, typingDialectFuzzyEnEngEnabled,
                typingAdaptiveLearningEnabled, typingAdaptiveClearRequestedAtMs, typingChineseLayout,
                keyboardAccentTheme, markdownMode, saveHistory, hapticsEnabled, keyboardHapticsEnabled,
                hapticsIntensity, tapSilenceTimeoutMs, longPressThresholdMs, onboardingCompleted,
                builtinLexiconEnabled, lanveVelMode, lanveVelModelId, debugAsrStubEnabled, debugAsrStubEndpoint,
                settings.debugQwenWorkspaceEndpointEnabled, settings.debugQwenWorkspaceEndpointOrigin);
    }

    /**
     * Only three fields have getters, and each returns the same value as reading the public field
     * directly.
     */
    @NotNull
    public final PolicyOrigin getAsrServiceSource() {
        return this.asrServiceSource;
    }

    public final boolean getBuiltinLexiconEnabled() {
        return this.builtinLexiconEnabled;
    }

    @NotNull
    public final ProcessingRoute getLanveVelMode() {
        return this.lanveVelMode;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch, so cheap
     * reference and primitive tests interleave with string and list comparisons. Because the class
     * is final, the instanceof test cannot match a subclass that adds state.
     */
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof AppSettings)) return false;
        AppSettings appSettings = (AppSettings) other;
        // The enum-typed fields are compared by reference with != rather than with equals.
        if (this.asrServiceSource != appSettings.asrServiceSource) return false;
        if (this.llmServiceSource != appSettings.llmServiceSource) return false;
        if (this.activeAsrProviderId != appSettings.activeAsrProviderId) return false;
        if (this.activeLlmProviderId != appSettings.activeLlmProviderId) return false;
        // Intrinsics.areEqual treats two nulls as equal and one null as unequal, and otherwise
        // calls equals. This keeps the nullable configuration ids from throwing.
        if (!Intrinsics.areEqual(this.providerKeys, appSettings.providerKeys)) return false;
        if (!Intrinsics.areEqual(this.localProviderConfigurations, appSettings.localProviderConfigurations)) return false;
        // A null id equals only another null id, which matches hashCode's treatment of null as 0.
        if (!Intrinsics.areEqual(this.selectedAsrConfigurationId, appSettings.selectedAsrConfigurationId)) return false;
        if (!Intrinsics.areEqual(this.selectedLlmConfigurationId, appSettings.selectedLlmConfigurationId)) return false;
        if (!Intrinsics.areEqual(this.asrBaseUrl, appSettings.asrBaseUrl)) return false;
        if (!Intrinsics.areEqual(this.asrModel, appSettings.asrModel)) return false;
        if (!Intrinsics.areEqual(this.asrLanguage, appSettings.asrLanguage)) return false;
        if (!Intrinsics.areEqual(this.llmBaseUrl, appSettings.llmBaseUrl)) return false;
        if (!Intrinsics.areEqual(this.llmModel, appSettings.llmModel)) return false;
        if (this.defaultOutputFormat != appSettings.defaultOutputFormat) return false;
        if (this.enhancementMode != appSettings.enhancementMode) return false;
        if (this.rewritePromptStrategy != appSettings.rewritePromptStrategy) return false;
        if (this.cleanV3Policy != appSettings.cleanV3Policy) return false;
        // Booleans and longs compare by value.
        if (this.experimentalAutoFormatRoutingEnabled != appSettings.experimentalAutoFormatRoutingEnabled) return false;
        if (this.experimentalQwenFastPathEnabled != appSettings.experimentalQwenFastPathEnabled) return false;
        if (this.cleanV3CandidateRuntimeSwitchEnabled != appSettings.cleanV3CandidateRuntimeSwitchEnabled) return false;
        if (!Intrinsics.areEqual(this.cleanV3CandidateRuntimeSwitchSource, appSettings.cleanV3CandidateRuntimeSwitchSource)) return false;
        if (this.cleanV3CandidateRuntimeSwitchUserOverridden != appSettings.cleanV3CandidateRuntimeSwitchUserOverridden) return false;
        if (this.cleanR1ScenePromptEnabled != appSettings.cleanR1ScenePromptEnabled) return false;
        if (this.contextAwareRewriteEnabled != appSettings.contextAwareRewriteEnabled) return false;
        if (this.experimentalVoicePreviewEnabled != appSettings.experimentalVoicePreviewEnabled) return false;
        if (this.voicePreviewBackend != appSettings.voicePreviewBackend) return false;
        if (this.experimentalQwenMessageEnabled != appSettings.experimentalQwenMessageEnabled) return false;
        if (this.quickNoteEnabled != appSettings.quickNoteEnabled) return false;
        if (this.wholeEditorVoiceEditEnabled != appSettings.wholeEditorVoiceEditEnabled) return false;
        if (this.lanveVelItnEnabled != appSettings.lanveVelItnEnabled) return false;
        if (this.asrProperNounCorrectionEnabled != appSettings.asrProperNounCorrectionEnabled) return false;
        if (!Intrinsics.areEqual(this.asrProperNounTerms, appSettings.asrProperNounTerms)) return false;
        if (this.lanveVelTerminalMode != appSettings.lanveVelTerminalMode) return false;
        if (!Intrinsics.areEqual(this.lanveVelTerminalModelId, appSettings.lanveVelTerminalModelId)) return false;
        if (this.builtinProperNounTraceResolverEnabled != appSettings.builtinProperNounTraceResolverEnabled) return false;
        if (!Intrinsics.areEqual(this.builtinProperNounTraceResolverSource, appSettings.builtinProperNounTraceResolverSource)) return false;
        if (!Intrinsics.areEqual(this.builtinProperNounTraceResolverSeedMarker, appSettings.builtinProperNounTraceResolverSeedMarker)) return false;
        if (this.fullKeyboardEnabled != appSettings.fullKeyboardEnabled) return false;
        if (this.touchEvidenceEnabled != appSettings.touchEvidenceEnabled) return false;
        if (this.keycapEdgeRejudgeEnabled != appSettings.keycapEdgeRejudgeEnabled) return false;
        if (this.typingDialectFuzzyEnabled != appSettings.typingDialectFuzzyEnabled) return false;
        if (this.typingDialectFuzzyZZhEnabled != appSettings.typingDialectFuzzyZZhEnabled) return false;
        if (this.typingDialectFuzzyCChEnabled != appSettings.typingDialectFuzzyCChEnabled) return false;
        if (this.typingDialectFuzzySShEnabled != appSettings.typingDialectFuzzySShEnabled) return false;
        if (this.typingDialectFuzzyNLEnabled != appSettings.typingDialectFuzzyNLEnabled) return false;
        if (this.typingDialectFuzzyEnEngEnabled != appSettings.typingDialectFuzzyEnEngEnabled) return false;
        if (this.typingAdaptiveLearningEnabled != appSettings.typingAdaptiveLearningEnabled) return false;
        if (this.typingAdaptiveClearRequestedAtMs != appSettings.typingAdaptiveClearRequestedAtMs) return false;
        if (this.typingChineseLayout != appSettings.typingChineseLayout) return false;
        if (this.keyboardAccentTheme != appSettings.keyboardAccentTheme) return false;
        if (this.markdownMode != appSettings.markdownMode) return false;
        if (this.saveHistory != appSettings.saveHistory) return false;
        if (this.hapticsEnabled != appSettings.hapticsEnabled) return false;
        if (this.keyboardHapticsEnabled != appSettings.keyboardHapticsEnabled) return false;
        if (this.hapticsIntensity != appSettings.hapticsIntensity) return false;
        if (this.tapSilenceTimeoutMs != appSettings.tapSilenceTimeoutMs) return false;
        if (this.longPressThresholdMs != appSettings.longPressThresholdMs) return false;
        if (this.onboardingCompleted != appSettings.onboardingCompleted) return false;
        if (this.builtinLexiconEnabled != appSettings.builtinLexiconEnabled) return false;
        if (this.lanveVelMode != appSettings.lanveVelMode) return false;
        if (!Intrinsics.areEqual(this.lanveVelModelId, appSettings.lanveVelModelId)) return false;
        if (this.debugAsrStubEnabled != appSettings.debugAsrStubEnabled) return false;
        if (!Intrinsics.areEqual(this.debugAsrStubEndpoint, appSettings.debugAsrStubEndpoint)) return false;
        if (this.debugQwenWorkspaceEndpointEnabled != appSettings.debugQwenWorkspaceEndpointEnabled) return false;
        if (!Intrinsics.areEqual(this.debugQwenWorkspaceEndpointOrigin, appSettings.debugQwenWorkspaceEndpointOrigin)) return false;
        // Reached only when every field matched. This is the case for a copy made with both masks
        // set to -1.
        return true;
    }

    /**
     * Combines every field in the same order as equals, using result * 31 + next. For example, two
     * fields hashing to 3 and 5 give 3 * 31 + 5 = 98. Int overflow wraps silently, which only
     * spreads the bits and never throws.
     */
    public final int hashCode() {
        // Every non-nullable field's own hashCode is called directly. The constructor's null
        // checks guarantee these calls cannot meet null.
        int result = this.asrServiceSource.hashCode();
        result = result * 31 + this.llmServiceSource.hashCode();
        result = result * 31 + this.activeAsrProviderId.hashCode();
        result = result * 31 + this.activeLlmProviderId.hashCode();
        // Uses the store's keys field rather than the store's own hashCode.
        result = result * 31 + this.providerKeys.keys.hashCode();
        result = result * 31 + this.localProviderConfigurations.hashCode();
        // The two nullable ids add 0 when null, instead of calling hashCode on null.
        result = result * 31 + (this.selectedAsrConfigurationId == null ? 0 : this.selectedAsrConfigurationId.hashCode());
        result = result * 31 + (this.selectedLlmConfigurationId == null ? 0 : this.selectedLlmConfigurationId.hashCode());
        result = result * 31 + this.asrBaseUrl.hashCode();
        result = result * 31 + this.asrModel.hashCode();
        result = result * 31 + this.asrLanguage.hashCode();
        result = result * 31 + this.llmBaseUrl.hashCode();
        result = result * 31 + this.llmModel.hashCode();
        result = result * 31 + this.defaultOutputFormat.hashCode();
        result = result * 31 + this.enhancementMode.hashCode();
        result = result * 31 + this.rewritePromptStrategy.hashCode();
        result = result * 31 + this.cleanV3Policy.hashCode();
        // Boolean.hashCode yields 1231 for true and 1237 for false, so flipping one flag always
        // changes that term.
        result = result * 31 + Boolean.hashCode(this.experimentalAutoFormatRoutingEnabled);
        result = result * 31 + Boolean.hashCode(this.experimentalQwenFastPathEnabled);
        result = result * 31 + Boolean.hashCode(this.cleanV3CandidateRuntimeSwitchEnabled);
        result = result * 31 + this.cleanV3CandidateRuntimeSwitchSource.hashCode();
        result = result * 31 + Boolean.hashCode(this.cleanV3CandidateRuntimeSwitchUserOverridden);
        result = result * 31 + Boolean.hashCode(this.cleanR1ScenePromptEnabled);
        result = result * 31 + Boolean.hashCode(this.contextAwareRewriteEnabled);
        result = result * 31 + Boolean.hashCode(this.experimentalVoicePreviewEnabled);
        result = result * 31 + this.voicePreviewBackend.hashCode();
        result = result * 31 + Boolean.hashCode(this.experimentalQwenMessageEnabled);
        result = result * 31 + Boolean.hashCode(this.quickNoteEnabled);
        result = result * 31 + Boolean.hashCode(this.wholeEditorVoiceEditEnabled);
        result = result * 31 + Boolean.hashCode(this.lanveVelItnEnabled);
        result = result * 31 + Boolean.hashCode(this.asrProperNounCorrectionEnabled);
        result = result * 31 + this.asrProperNounTerms.hashCode();
        result = result * 31 + this.lanveVelTerminalMode.hashCode();
        result = result * 31 + this.lanveVelTerminalModelId.hashCode();
        result = result * 31 + Boolean.hashCode(this.builtinProperNounTraceResolverEnabled);
        result = result * 31 + this.builtinProperNounTraceResolverSource.hashCode();
        result = result * 31 + this.builtinProperNounTraceResolverSeedMarker.hashCode();
        result = result * 31 + Boolean.hashCode(this.fullKeyboardEnabled);
        result = result * 31 + Boolean.hashCode(this.touchEvidenceEnabled);
        result = result * 31 + Boolean.hashCode(this.keycapEdgeRejudgeEnabled);
        result = result * 31 + Boolean.hashCode(this.typingDialectFuzzyEnabled);
        result = result * 31 + Boolean.hashCode(this.typingDialectFuzzyZZhEnabled);
        result = result * 31 + Boolean.hashCode(this.typingDialectFuzzyCChEnabled);
        result = result * 31 + Boolean.hashCode(this.typingDialectFuzzySShEnabled);
        result = result * 31 + Boolean.hashCode(this.typingDialectFuzzyNLEnabled);
        result = result * 31 + Boolean.hashCode(this.typingDialectFuzzyEnEngEnabled);
        result = result * 31 + Boolean.hashCode(this.typingAdaptiveLearningEnabled);
        // Long.hashCode XORs the high and low 32 bits. The default 0L hashes to 0, and 5000L
        // hashes to 5000.
        result = result * 31 + Long.hashCode(this.typingAdaptiveClearRequestedAtMs);
        result = result * 31 + this.typingChineseLayout.hashCode();
        result = result * 31 + this.keyboardAccentTheme.hashCode();
        result = result * 31 + this.markdownMode.hashCode();
        result = result * 31 + Boolean.hashCode(this.saveHistory);
        result = result * 31 + Boolean.hashCode(this.hapticsEnabled);
        result = result * 31 + Boolean.hashCode(this.keyboardHapticsEnabled);
        result = result * 31 + this.hapticsIntensity.hashCode();
        result = result * 31 + Long.hashCode(this.tapSilenceTimeoutMs);
        result = result * 31 + Long.hashCode(this.longPressThresholdMs);
        result = result * 31 + Boolean.hashCode(this.onboardingCompleted);
        result = result * 31 + Boolean.hashCode(this.builtinLexiconEnabled);
        result = result * 31 + this.lanveVelMode.hashCode();
        result = result * 31 + this.lanveVelModelId.hashCode();
        result = result * 31 + Boolean.hashCode(this.debugAsrStubEnabled);
        result = result * 31 + this.debugAsrStubEndpoint.hashCode();
        result = result * 31 + Boolean.hashCode(this.debugQwenWorkspaceEndpointEnabled);
        // The last field is folded in with the final multiply and returned without a separate add
        // step.
        return result * 31 + this.debugQwenWorkspaceEndpointOrigin.hashCode();
    }

    /**
     * Prints every field as name=value in equals order. Null ids appear as the text null, and
     * providerKeys and the lists print through their own toString.
     */
    @NotNull
    public final String toString() {
        // The two configuration-id labels are spelled selectedASRConfigurationID and
        // selectedLLMConfigurationID, unlike the field names. Anything that searches this output
        // must use those spellings.
        return "AppSettings(asrServiceSource=" + this.asrServiceSource + ", llmServiceSource=" + this.llmServiceSource + ", activeAsrProviderId=" + this.activeAsrProviderId + ", activeLlmProviderId=" + this.activeLlmProviderId + ", providerKeys=" + this.providerKeys + ", localProviderConfigurations=" + this.localProviderConfigurations + ", selectedASRConfigurationID=" + this.selectedAsrConfigurationId + ", selectedLLMConfigurationID=" + this.selectedLlmConfigurationId + ", asrBaseUrl=" + this.asrBaseUrl + ", asrModel=" + this.asrModel + ", asrLanguage=" + this.asrLanguage + ", llmBaseUrl=" + this.llmBaseUrl + ", llmModel=" + this.llmModel + ", defaultOutputFormat=" + this.defaultOutputFormat + ", enhancementMode=" + this.enhancementMode + ", rewritePromptStrategy=" + this.rewritePromptStrategy + ", cleanV3Policy=" + this.cleanV3Policy + ", experimentalAutoFormatRoutingEnabled=" + this.experimentalAutoFormatRoutingEnabled + ", experimentalQwenFastPathEnabled=" + this.experimentalQwenFastPathEnabled + ", cleanV3CandidateRuntimeSwitchEnabled=" + this.cleanV3CandidateRuntimeSwitchEnabled + ", cleanV3CandidateRuntimeSwitchSource=" + this.cleanV3CandidateRuntimeSwitchSource + ", cleanV3CandidateRuntimeSwitchUserOverridden=" + this.cleanV3CandidateRuntimeSwitchUserOverridden + ", cleanR1ScenePromptEnabled=" + this.cleanR1ScenePromptEnabled + ", contextAwareRewriteEnabled=" + this.contextAwareRewriteEnabled + ", experimentalVoicePreviewEnabled=" + this.experimentalVoicePreviewEnabled + ", voicePreviewBackend=" + this.voicePreviewBackend + ", experimentalQwenMessageEnabled=" + this.experimentalQwenMessageEnabled + ", quickNoteEnabled=" + this.quickNoteEnabled + ", wholeEditorVoiceEditEnabled=" + this.wholeEditorVoiceEditEnabled + ", lanveVelItnEnabled=" + this.lanveVelItnEnabled + ", asrProperNounCorrectionEnabled=" + this.asrProperNounCorrectionEnabled + ", asrProperNounTerms=" + this.asrProperNounTerms + ", lanveVelTerminalMode=" + this.lanveVelTerminalMode + ", lanveVelTerminalModelId=" + this.lanveVelTerminalModelId + ", builtinProperNounTraceResolverEnabled=" + this.builtinProperNounTraceResolverEnabled + ", builtinProperNounTraceResolverSource=" + this.builtinProperNounTraceResolverSource + ", builtinProperNounTraceResolverSeedMarker=" + this.builtinProperNounTraceResolverSeedMarker + ", fullKeyboardEnabled=" + this.fullKeyboardEnabled + ", touchEvidenceEnabled=" + this.touchEvidenceEnabled + ", keycapEdgeRejudgeEnabled=" + this.keycapEdgeRejudgeEnabled + ", typingDialectFuzzyEnabled=" + this.typingDialectFuzzyEnabled + ", typingDialectFuzzyZZhEnabled=" + this.typingDialectFuzzyZZhEnabled + ", typingDialectFuzzyCChEnabled=" + this.typingDialectFuzzyCChEnabled + ", typingDialectFuzzySShEnabled=" + this.typingDialectFuzzySShEnabled + ", typingDialectFuzzyNLEnabled=" + this.typingDialectFuzzyNLEnabled + ", typingDialectFuzzyEnEngEnabled=" + this.typingDialectFuzzyEnEngEnabled + ", typingAdaptiveLearningEnabled=" + this.typingAdaptiveLearningEnabled + ", typingAdaptiveClearRequestedAtMs=" + this.typingAdaptiveClearRequestedAtMs + ", typingChineseLayout=" + this.typingChineseLayout + ", keyboardAccentTheme=" + this.keyboardAccentTheme + ", markdownMode=" + this.markdownMode + ", saveHistory=" + this.saveHistory + ", hapticsEnabled=" + this.hapticsEnabled + ", keyboardHapticsEnabled=" + this.keyboardHapticsEnabled + ", hapticsIntensity=" + this.hapticsIntensity + ", tapSilenceTimeoutMs=" + this.tapSilenceTimeoutMs + ", longPressThresholdMs=" + this.longPressThresholdMs + ", onboardingCompleted=" + this.onboardingCompleted + ", builtinLexiconEnabled=" + this.builtinLexiconEnabled + ", lanveVelMode=" + this.lanveVelMode + ", lanveVelModelId=" + this.lanveVelModelId + ", debugAsrStubEnabled=" + this.debugAsrStubEnabled + ", debugAsrStubEndpoint=" + this.debugAsrStubEndpoint + ", debugQwenWorkspaceEndpointEnabled=" + this.debugQwenWorkspaceEndpointEnabled + ", debugQwenWorkspaceEndpointOrigin=" + this.debugQwenWorkspaceEndpointOrigin + ")";
    }
}
