/*
 * Eight preference kinds as plain constants; only their names and ordinals tell them apart.
 */
package app.settings;

public enum PreferenceKey {
    OnboardingCompleted,
    ActiveAsrProviderId,
    ActiveLlmProviderId,
    ProviderKeyEntry,
    OutputFormatPreference,
    EnhancementModePreference,
    RewritePromptStrategyPreference,
    HapticsEnabledPreference;

    PreferenceKey() {
    }
}
