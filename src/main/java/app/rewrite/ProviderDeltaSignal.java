package app.rewrite;

import D3.Intrinsics;

/**
 * SignalSource carrying a ModelProfile; its kind is fixed to PromptSection.ProviderDelta at
 * construction and never changes.
 */
public final class ProviderDeltaSignal implements SignalSource {
    public final ModelProfile profile;
    public final PromptSection kind;

    public ProviderDeltaSignal(ModelProfile profile) {
        Intrinsics.f(profile, "profile");
        this.profile = profile;
        this.kind = PromptSection.ProviderDelta;
    }

    @Override
    public PromptSection kind() {
        return this.kind;
    }

    public String toString() {
        return "ProviderDelta(profile=" + this.profile + ")";
    }

    public int hashCode() {
        // Only profile takes part, since kind is the same for every instance.
        return this.profile.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // profile is compared by reference, not with equals.
        return (other instanceof ProviderDeltaSignal) && this.profile == ((ProviderDeltaSignal) other).profile;
    }
}
