/*
 * Holds, as an immutable value, the prompt, policy and profile settings, the spoken-number results
 * and the ASR and LLM provider ids of one rewrite session. Its equals, hashCode and toString all
 * cover the same nine fields, so two traces with equal field values are interchangeable as keys or
 * in logs.
 */
package app.asr;

import java.util.List;

public final class RewriteSessionTrace {
    public final String promptStrategy;
    public final String cleanV3Policy;
    public final String runtimeProfile;
    public final String promptVariant;
    public final String promptProfile;
    public final boolean spokenNumberApplied;
    public final List spokenNumberActions;
    public final String asrProviderId;
    public final String llmProviderId;

    /**
     * runtimeProfile, promptProfile and spokenNumberActions are not among the names passed to
     * D3.l_2.f below, unlike the other five object fields.
     */
    public RewriteSessionTrace(String promptStrategy, String cleanV3Policy, String runtimeProfile, String promptVariant,
            String promptProfile, boolean spokenNumberApplied, List spokenNumberActions, String asrProviderId,
            String llmProviderId) {
        // Each required field is passed with its name, in the same order as the parameters.
        D3.l_2.f(promptStrategy, "promptStrategy");
        D3.l_2.f(cleanV3Policy, "cleanV3Policy");
        D3.l_2.f(promptVariant, "promptVariant");
        D3.l_2.f(asrProviderId, "asrProviderId");
        D3.l_2.f(llmProviderId, "llmProviderId");
        this.promptStrategy = promptStrategy;
        this.cleanV3Policy = cleanV3Policy;
        this.runtimeProfile = runtimeProfile;
        this.promptVariant = promptVariant;
        this.promptProfile = promptProfile;
        this.spokenNumberApplied = spokenNumberApplied;
        this.spokenNumberActions = spokenNumberActions;
        this.asrProviderId = asrProviderId;
        this.llmProviderId = llmProviderId;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits before any field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewriteSessionTrace)) {
            return false;
        }
        RewriteSessionTrace rewriteSessionTrace = (RewriteSessionTrace) other;
        // Fields are compared in declaration order, and the first difference ends the check;
        // strings and the list go through D3.l_2.a.
        if (!D3.l_2.a(this.promptStrategy, rewriteSessionTrace.promptStrategy)) {
            return false;
        }
        if (!D3.l_2.a(this.cleanV3Policy, rewriteSessionTrace.cleanV3Policy)) {
            return false;
        }
        if (!D3.l_2.a(this.runtimeProfile, rewriteSessionTrace.runtimeProfile)) {
            return false;
        }
        if (!D3.l_2.a(this.promptVariant, rewriteSessionTrace.promptVariant)) {
            return false;
        }
        if (!D3.l_2.a(this.promptProfile, rewriteSessionTrace.promptProfile)) {
            return false;
        }
        // The flag is a primitive, so it is compared directly.
        if (this.spokenNumberApplied != rewriteSessionTrace.spokenNumberApplied) {
            return false;
        }
        if (!D3.l_2.a(this.spokenNumberActions, rewriteSessionTrace.spokenNumberActions)) {
            return false;
        }
        if (!D3.l_2.a(this.asrProviderId, rewriteSessionTrace.asrProviderId)) {
            return false;
        }
        if (!D3.l_2.a(this.llmProviderId, rewriteSessionTrace.llmProviderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 between
        // steps through the B.a_2.c and c1.a_2 helpers.
        int hash = c1.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(this.promptStrategy.hashCode() * 31, 31,
                this.cleanV3Policy), 31, this.runtimeProfile), 31, this.promptVariant), 31, this.promptProfile), 31,
                this.spokenNumberApplied);
        int hash2 = B.a_2.c(c1.a_2.d(this.spokenNumberActions, hash, 31), 31, this.asrProviderId);
        // The LLM provider id is added last without a further multiply, so it is the final term of
        // the chain.
        return this.llmProviderId.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order, closing with ")".
        return B.a_2.o(new StringBuilder("RewriteSessionTrace(promptStrategy=").append(this.promptStrategy)
                .append(", cleanV3Policy=").append(this.cleanV3Policy).append(", runtimeProfile=")
                .append(this.runtimeProfile).append(", promptVariant=").append(this.promptVariant)
                .append(", promptProfile=").append(this.promptProfile).append(", spokenNumberApplied=")
                .append(this.spokenNumberApplied).append(", spokenNumberActions=").append(this.spokenNumberActions)
                .append(", asrProviderId=").append(this.asrProviderId).append(", llmProviderId="),
                this.llmProviderId, ")");
    }
}
