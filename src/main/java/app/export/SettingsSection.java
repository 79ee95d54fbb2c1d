/*
 * Immutable settings snapshot of 23 elements, built either by the public constructor or by
 * SettingsSectionSerializer through the mask constructor. The serializer decodes elements into
 * locals and records each one found as bit 1 << index in an int mask. It passes that mask first,
 * so the constructor can reject input that lacks a required element and fill defaults for absent
 * optional ones. Those defaults must match the values the serializer skips when encoding, or a
 * round trip changes the data. Equality, hashing and text output all cover every field, including
 * quickPanelEnabled.
 */
package app.export;

import app.settings.LocalProviderConfigurationSerializer;
import hashing.HashHelper;
import strings.StringUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSection {
    public static final SettingsSectionCompanion Companion = new SettingsSectionCompanion();
    /**
     * Per-element serializer table, indexed like the descriptor. Only index 5 is filled, because
     * the serializer reads only that slot, for localProviderConfigurations. The other 22 slots
     * stay null.
     */
    public static final X3.a_2[] childSerializers;
    public final String asrServiceSource;
    public final String llmServiceSource;
    public final String activeAsrProviderId;
    public final String activeLlmProviderId;
    public final String asrLanguage;
    /**
     * Never null once built: the public constructor rejects null here, and decoding substitutes an
     * empty list when the element is absent.
     */
    public final List localProviderConfigurations;
    public final String selectedASRConfigurationID;
    public final String selectedLLMConfigurationID;
    public final String defaultOutputFormat;
    public final String enhancementMode;
    public final String rewritePromptStrategy;
    public final String cleanV3Policy;
    public final boolean experimentalAutoFormatRoutingEnabled;
    public final boolean experimentalQwenFastPathEnabled;
    public final boolean contextAwareRewriteEnabled;
    public final String markdownMode;
    public final boolean saveHistory;
    public final boolean hapticsEnabled;
    /**
     * Boxed Boolean so that null can stand for unset. Equality, hashing and encoding all keep null
     * distinct from false.
     */
    public final Boolean keyboardHapticsEnabled;
    public final String hapticsIntensity;
    public final long tapSilenceTimeoutMs;
    public final long longPressThresholdMs;
    public final boolean quickPanelEnabled;

    static {
        X3.a_2 none = null;
        childSerializers = new X3.a_2[]{none, none, none, none, none, new b4.c_2(LocalProviderConfigurationSerializer.INSTANCE), none, none, none, none, none, none, none, none, none, none, none, none, none, none, none, none, none};
    }

    /**
     * Used by the serializer. seen has bit 1 << i set when element i was decoded. For each
     * optional element whose bit is clear, the argument is ignored and a default is stored
     * instead.
     */
    public SettingsSection(int seen, String asrServiceSource, String llmServiceSource, String activeAsrProviderId, String activeLlmProviderId, String asrLanguage, List localProviderConfigurations, String selectedASRConfigurationID, String selectedLLMConfigurationID, String defaultOutputFormat, String enhancementMode, String rewritePromptStrategy, String cleanV3Policy, boolean experimentalAutoFormatRoutingEnabled, boolean experimentalQwenFastPathEnabled, boolean contextAwareRewriteEnabled, String markdownMode, boolean saveHistory, boolean hapticsEnabled, Boolean keyboardHapticsEnabled, String hapticsIntensity, long tapSilenceTimeoutMs, long longPressThresholdMs, boolean quickPanelEnabled) {
        List configurations = null;
        // Fails unless every required element was decoded.
        if (8095519 != (seen & 8095519)) {
            b4.O_2.f(seen, 8095519, SettingsSectionSerializer.INSTANCE.d());
            // If the call above returns, throw null raises a NullPointerException, so no instance
            // is ever built with a required element missing.
            throw null;
        } else {
            this.asrServiceSource = asrServiceSource;
            this.llmServiceSource = llmServiceSource;
            this.activeAsrProviderId = activeAsrProviderId;
            this.activeLlmProviderId = activeLlmProviderId;
            this.asrLanguage = asrLanguage;
            // Bit 32 is index 5. An absent list becomes the shared empty list rather than null,
            // which keeps the field non-null just as the public constructor demands.
            if ((seen & 32) == 0) {
                configurations = kotlin.collections.EmptyList.INSTANCE;
            } else {
                configurations = localProviderConfigurations;
            }
            this.localProviderConfigurations = configurations;
            // Bits 64 and 128 are indices 6 and 7. An absent ID becomes null, the same value the
            // encoder leaves out.
            if ((seen & 64) == 0) {
                this.selectedASRConfigurationID = null;
            } else {
                this.selectedASRConfigurationID = selectedASRConfigurationID;
            }
            if ((seen & 128) == 0) {
                this.selectedLLMConfigurationID = null;
            } else {
                this.selectedLLMConfigurationID = selectedLLMConfigurationID;
            }
            this.defaultOutputFormat = defaultOutputFormat;
            this.enhancementMode = enhancementMode;
            this.rewritePromptStrategy = rewritePromptStrategy;
            // Bit 2048 is index 11. The default "RetentionFirst" must equal the literal the
            // encoder compares against, otherwise an omitted policy would decode to a different
            // value.
            if ((seen & 2048) == 0) {
                this.cleanV3Policy = "RetentionFirst";
            } else {
                this.cleanV3Policy = cleanV3Policy;
            }
            // Bits 4096, 8192 and 16384 are indices 12 to 14. Each defaults to false, the value
            // the encoder skips.
            if ((seen & 4096) == 0) {
                this.experimentalAutoFormatRoutingEnabled = false;
            } else {
                this.experimentalAutoFormatRoutingEnabled = experimentalAutoFormatRoutingEnabled;
            }
            if ((seen & 8192) == 0) {
                this.experimentalQwenFastPathEnabled = false;
            } else {
                this.experimentalQwenFastPathEnabled = experimentalQwenFastPathEnabled;
            }
            // Here the parameter itself is reset to false before a single assignment, which gives
            // the same result as the if/else branches above.
            if ((seen & 16384) == 0) {
                contextAwareRewriteEnabled = false;
            }
            this.contextAwareRewriteEnabled = contextAwareRewriteEnabled;
            this.markdownMode = markdownMode;
            this.saveHistory = saveHistory;
            this.hapticsEnabled = hapticsEnabled;
            // Bit 262144 is index 18. An absent keyboard haptics flag stays null, which is kept
            // apart from an explicit false.
            if ((seen & 262144) == 0) {
                this.keyboardHapticsEnabled = null;
            } else {
                this.keyboardHapticsEnabled = keyboardHapticsEnabled;
            }
            this.hapticsIntensity = hapticsIntensity;
            this.tapSilenceTimeoutMs = tapSilenceTimeoutMs;
            this.longPressThresholdMs = longPressThresholdMs;
            // quickPanelEnabled has no default branch because its bit, 4194304, lies inside the
            // required mask, so it is always present by this point.
            this.quickPanelEnabled = quickPanelEnabled;
        }
    }

    /**
     * Builds a section directly from 22 values and always sets quickPanelEnabled to false. It
     * rejects null for the list and for each of the eleven non-nullable Strings, but accepts null
     * for the two configuration IDs and for keyboardHapticsEnabled.
     */
    public SettingsSection(String asrServiceSource, String llmServiceSource, String activeAsrProviderId, String activeLlmProviderId, String asrLanguage, List localProviderConfigurations, String selectedASRConfigurationID, String selectedLLMConfigurationID, String defaultOutputFormat, String enhancementMode, String rewritePromptStrategy, String cleanV3Policy, boolean experimentalAutoFormatRoutingEnabled, boolean experimentalQwenFastPathEnabled, boolean contextAwareRewriteEnabled, String markdownMode, boolean saveHistory, boolean hapticsEnabled, Boolean keyboardHapticsEnabled, String hapticsIntensity, long tapSilenceTimeoutMs, long longPressThresholdMs) {
        Intrinsics.checkNotNullParameter(asrServiceSource, "asrServiceSource");
        Intrinsics.checkNotNullParameter(llmServiceSource, "llmServiceSource");
        Intrinsics.checkNotNullParameter(activeAsrProviderId, "activeAsrProviderId");
        Intrinsics.checkNotNullParameter(activeLlmProviderId, "activeLlmProviderId");
        Intrinsics.checkNotNullParameter(asrLanguage, "asrLanguage");
        Intrinsics.checkNotNullParameter(localProviderConfigurations, "localProviderConfigurations");
        Intrinsics.checkNotNullParameter(defaultOutputFormat, "defaultOutputFormat");
        Intrinsics.checkNotNullParameter(enhancementMode, "enhancementMode");
        Intrinsics.checkNotNullParameter(rewritePromptStrategy, "rewritePromptStrategy");
        Intrinsics.checkNotNullParameter(cleanV3Policy, "cleanV3Policy");
        Intrinsics.checkNotNullParameter(markdownMode, "markdownMode");
        Intrinsics.checkNotNullParameter(hapticsIntensity, "hapticsIntensity");
        this.asrServiceSource = asrServiceSource;
        this.llmServiceSource = llmServiceSource;
        this.activeAsrProviderId = activeAsrProviderId;
        this.activeLlmProviderId = activeLlmProviderId;
        this.asrLanguage = asrLanguage;
        this.localProviderConfigurations = localProviderConfigurations;
        this.selectedASRConfigurationID = selectedASRConfigurationID;
        this.selectedLLMConfigurationID = selectedLLMConfigurationID;
        this.defaultOutputFormat = defaultOutputFormat;
        this.enhancementMode = enhancementMode;
        this.rewritePromptStrategy = rewritePromptStrategy;
        this.cleanV3Policy = cleanV3Policy;
        this.experimentalAutoFormatRoutingEnabled = experimentalAutoFormatRoutingEnabled;
        this.experimentalQwenFastPathEnabled = experimentalQwenFastPathEnabled;
        this.contextAwareRewriteEnabled = contextAwareRewriteEnabled;
        this.markdownMode = markdownMode;
        this.saveHistory = saveHistory;
        this.hapticsEnabled = hapticsEnabled;
        this.keyboardHapticsEnabled = keyboardHapticsEnabled;
        this.hapticsIntensity = hapticsIntensity;
        this.tapSilenceTimeoutMs = tapSilenceTimeoutMs;
        this.longPressThresholdMs = longPressThresholdMs;
        this.quickPanelEnabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsSection)) {
            return false;
        }
        SettingsSection section = (SettingsSection) other;
        if (!Intrinsics.areEqual(this.asrServiceSource, section.asrServiceSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(llmServiceSource, section.llmServiceSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(activeAsrProviderId, section.activeAsrProviderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(activeLlmProviderId, section.activeLlmProviderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(asrLanguage, section.asrLanguage)) {
            return false;
        }
        // Compared through List equality, so the elements must match in the same order.
        if (!Intrinsics.areEqual(localProviderConfigurations, section.localProviderConfigurations)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedASRConfigurationID, section.selectedASRConfigurationID)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedLLMConfigurationID, section.selectedLLMConfigurationID)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultOutputFormat, section.defaultOutputFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(enhancementMode, section.enhancementMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(rewritePromptStrategy, section.rewritePromptStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(cleanV3Policy, section.cleanV3Policy)) {
            return false;
        }
        if (this.experimentalAutoFormatRoutingEnabled != section.experimentalAutoFormatRoutingEnabled) {
            return false;
        }
        if (this.experimentalQwenFastPathEnabled != section.experimentalQwenFastPathEnabled) {
            return false;
        }
        if (this.contextAwareRewriteEnabled != section.contextAwareRewriteEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(markdownMode, section.markdownMode)) {
            return false;
        }
        if (this.saveHistory != section.saveHistory) {
            return false;
        }
        if (this.hapticsEnabled != section.hapticsEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyboardHapticsEnabled, section.keyboardHapticsEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(hapticsIntensity, section.hapticsIntensity)) {
            return false;
        }
        if (this.tapSilenceTimeoutMs != section.tapSilenceTimeoutMs) {
            return false;
        }
        if (this.longPressThresholdMs != section.longPressThresholdMs) {
            return false;
        }
        return this.quickPanelEnabled == section.quickPanelEnabled;
    }

    @Override
    public final int hashCode() {
        int sourcesHash = StringUtils.combine(StringUtils.combine(StringUtils.combine(StringUtils.combine(this.asrServiceSource.hashCode() * 31, 31, this.llmServiceSource), 31, this.activeAsrProviderId), 31, this.activeLlmProviderId), 31, this.asrLanguage);
        int configurationsHash = HashHelper.combineValue(this.localProviderConfigurations, sourcesHash, 31);
        String asrConfigurationId = this.selectedASRConfigurationID;
        // The ID's hash, or 0 for null, is added before multiplying by 31, so the next field folds
        // in at a new position.
        int asrConfigurationHash = (configurationsHash + (asrConfigurationId == null ? 0 : asrConfigurationId.hashCode())) * 31;
        String llmConfigurationId = this.selectedLLMConfigurationID;
        int flagsHash = HashHelper.combineBoolean(HashHelper.combineBoolean(StringUtils.combine(HashHelper.combineBoolean(HashHelper.combineBoolean(HashHelper.combineBoolean(StringUtils.combine(StringUtils.combine(StringUtils.combine(StringUtils.combine((asrConfigurationHash
                + (llmConfigurationId == null ? 0 : llmConfigurationId.hashCode())) * 31, 31, this.defaultOutputFormat), 31, this.enhancementMode), 31, this.rewritePromptStrategy), 31, this.cleanV3Policy), 31, this.experimentalAutoFormatRoutingEnabled), 31, this.experimentalQwenFastPathEnabled), 31, this.contextAwareRewriteEnabled), 31,
                this.markdownMode), 31, this.saveHistory), 31, this.hapticsEnabled);
        Boolean keyboardHaptics = this.keyboardHapticsEnabled;
        int timingHash = HashHelper.combineLong(HashHelper.combineLong(StringUtils.combine((flagsHash + (keyboardHaptics != null ? keyboardHaptics.hashCode() : 0)) * 31, 31, this.hapticsIntensity), 31, this.tapSilenceTimeoutMs), 31, this.longPressThresholdMs);
        // quickPanelEnabled is added last, with no multiply after it.
        return Boolean.hashCode(this.quickPanelEnabled) + timingHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SettingsSection(asrServiceSource=");
        sb.append(this.asrServiceSource);
        sb.append(", llmServiceSource=");
        sb.append(this.llmServiceSource);
        sb.append(", activeAsrProviderId=");
        sb.append(this.activeAsrProviderId);
        sb.append(", activeLlmProviderId=");
        sb.append(this.activeLlmProviderId);
        sb.append(", asrLanguage=");
        sb.append(this.asrLanguage);
        sb.append(", localProviderConfigurations=");
        sb.append(this.localProviderConfigurations);
        sb.append(", selectedASRConfigurationID=");
        sb.append(this.selectedASRConfigurationID);
        sb.append(", selectedLLMConfigurationID=");
        sb.append(this.selectedLLMConfigurationID);
        sb.append(", defaultOutputFormat=");
        sb.append(this.defaultOutputFormat);
        sb.append(", enhancementMode=");
        sb.append(this.enhancementMode);
        sb.append(", rewritePromptStrategy=");
        sb.append(this.rewritePromptStrategy);
        sb.append(", cleanV3Policy=");
        sb.append(this.cleanV3Policy);
        sb.append(", experimentalAutoFormatRoutingEnabled=");
        sb.append(this.experimentalAutoFormatRoutingEnabled);
        sb.append(", experimentalQwenFastPathEnabled=");
        sb.append(this.experimentalQwenFastPathEnabled);
        sb.append(", contextAwareRewriteEnabled=");
        sb.append(this.contextAwareRewriteEnabled);
        sb.append(", markdownMode=");
        sb.append(this.markdownMode);
        sb.append(", saveHistory=");
        sb.append(this.saveHistory);
        sb.append(", hapticsEnabled=");
        sb.append(this.hapticsEnabled);
        sb.append(", keyboardHapticsEnabled=");
        sb.append(this.keyboardHapticsEnabled);
        sb.append(", hapticsIntensity=");
        sb.append(this.hapticsIntensity);
        sb.append(", tapSilenceTimeoutMs=");
        sb.append(this.tapSilenceTimeoutMs);
        sb.append(", longPressThresholdMs=");
        sb.append(this.longPressThresholdMs);
        sb.append(", quickPanelEnabled=");
        return HashHelper.finishWithBoolean(sb, this.quickPanelEnabled, ")");
    }
}
