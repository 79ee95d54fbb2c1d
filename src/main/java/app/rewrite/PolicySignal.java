package app.rewrite;

import D3.Intrinsics;

/**
 * SignalSource carrying a RetentionStrategy; its kind is fixed to PromptSection.Policy at
 * construction and never changes.
 */
public final class PolicySignal implements SignalSource {
    public final RetentionStrategy policy;
    public final PromptSection kind;

    public PolicySignal(RetentionStrategy policy) {
        Intrinsics.f(policy, "policy");
        this.policy = policy;
        this.kind = PromptSection.Policy;
    }

    @Override
    public PromptSection kind() {
        return this.kind;
    }

    public String toString() {
        return "Policy(policy=" + this.policy + ")";
    }

    public int hashCode() {
        // Only policy takes part, since kind is the same for every instance.
        return this.policy.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // policy is compared by reference.
        return (other instanceof PolicySignal) && this.policy == ((PolicySignal) other).policy;
    }
}
