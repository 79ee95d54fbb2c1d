/*
 * Immutable bundle of the fourteen settings that describe one rewrite, compared, hashed and
 * printed field by field. AcceptedOutcome wraps one of these as its result. Every field is set
 * once in the constructor and never reassigned. equals, hashCode and toString walk the fields in
 * the same declared order, so a new field must be added to all three or equal contexts could hash
 * differently.
 */
package app.rewrite;

// ─── Effective Rewrite Context ────────────────────────────────────────────────
public final class EffectiveRewriteContext {
    public final RewriteKind        kind;
    public final CleanStyle         mode;
    /**
     * layout, policyProfile and targetCapability are the only fields equals compares through
     * D3.l_2.a rather than by reference.
     */
    public final LayoutDecisionContext layout;
    public final RenderStyle        requestedFormatClass;
    public final StrategyClass     strategyClass;
    public final CleanPolicyProfile policyProfile;
    public final ModelProfile2      runtimeProfileClass;
    public final TargetCapabilityContext targetCapability;
    public final LengthBucket       inputLengthBucket;
    public final RiskProfile        riskProfile;
    public final FallbackProvenance fallbackProvenance;
    public final PresenceState      sourcePresence;
    public final PresenceState      outputPresence;
    public final LengthBoundState   processingBudget;

    public EffectiveRewriteContext(
            RewriteKind kind, CleanStyle mode,
            LayoutDecisionContext layout, RenderStyle requestedFormatClass,
            StrategyClass strategyClass, CleanPolicyProfile policyProfile,
            ModelProfile2 runtimeProfileClass, TargetCapabilityContext targetCapability,
            LengthBucket inputLengthBucket, RiskProfile riskProfile,
            FallbackProvenance fallbackProvenance, PresenceState sourcePresence,
            PresenceState outputPresence, LengthBoundState processingBudget)
    {
        // processingBudget is the only argument handed to D3.l_2.f; the rest are stored exactly as
        // given.
        D3.l_2.f(processingBudget, "processingBudget");
        this.kind                     = kind;
        this.mode                     = mode;
        this.layout                   = layout;
        this.requestedFormatClass     = requestedFormatClass;
        this.strategyClass            = strategyClass;
        this.policyProfile            = policyProfile;
        this.runtimeProfileClass      = runtimeProfileClass;
        this.targetCapability         = targetCapability;
        this.inputLengthBucket        = inputLengthBucket;
        this.riskProfile              = riskProfile;
        this.fallbackProvenance       = fallbackProvenance;
        this.sourcePresence           = sourcePresence;
        this.outputPresence           = outputPresence;
        this.processingBudget         = processingBudget;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference short-circuits before the fourteen field checks.
        if (this == other) return true;
        if (!(other instanceof EffectiveRewriteContext)) return false;
        EffectiveRewriteContext o = (EffectiveRewriteContext) other;

        // Eleven fields are compared with != or ==, so two contexts match only when each of those
        // fields holds the very same instance.
        if (this.kind != o.kind) return false;
        if (this.mode != o.mode) return false;
        if (!D3.l_2.a(this.layout, o.layout)) return false;
        if (this.requestedFormatClass != o.requestedFormatClass) return false;
        if (this.strategyClass != o.strategyClass) return false;
        if (!D3.l_2.a(this.policyProfile, o.policyProfile)) return false;
        if (this.runtimeProfileClass != o.runtimeProfileClass) return false;
        if (!D3.l_2.a(this.targetCapability, o.targetCapability)) return false;
        if (this.inputLengthBucket != o.inputLengthBucket) return false;
        if (this.riskProfile != o.riskProfile) return false;
        if (this.fallbackProvenance != o.fallbackProvenance) return false;
        if (this.sourcePresence != o.sourcePresence) return false;
        if (this.outputPresence != o.outputPresence) return false;
        // processingBudget closes the chain by reference, like the other identity-compared fields.
        return this.processingBudget == o.processingBudget;
    }

    @Override
    public final int hashCode() {
        // Each of the fourteen fields is dereferenced with no null guard, so hashing throws
        // NullPointerException if any field is null.
        int result = this.kind.hashCode();
        result = result * 31 + this.mode.hashCode();
        result = result * 31 + this.layout.hashCode();
        result = result * 31 + this.requestedFormatClass.hashCode();
        result = result * 31 + this.strategyClass.hashCode();
        result = result * 31 + this.policyProfile.hashCode();
        result = result * 31 + this.runtimeProfileClass.hashCode();
        result = result * 31 + this.targetCapability.hashCode();
        result = result * 31 + this.inputLengthBucket.hashCode();
        result = result * 31 + this.riskProfile.hashCode();
        result = result * 31 + this.fallbackProvenance.hashCode();
        result = result * 31 + this.sourcePresence.hashCode();
        result = result * 31 + this.outputPresence.hashCode();
        // The running value is multiplied by 31 before each field's hash is added; int overflow
        // simply wraps, which a hash tolerates.
        result = result * 31 + this.processingBudget.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order through its own toString, so a null field prints
        // as "null".
        return "EffectiveRewriteContext(kind=" + this.kind +
                ", mode=" + this.mode +
                ", layout=" + this.layout +
                ", requestedFormatClass=" + this.requestedFormatClass +
                ", strategyClass=" + this.strategyClass +
                ", policyProfile=" + this.policyProfile +
                ", runtimeProfileClass=" + this.runtimeProfileClass +
                ", targetCapability=" + this.targetCapability +
                ", inputLengthBucket=" + this.inputLengthBucket +
                ", riskProfile=" + this.riskProfile +
                ", fallbackProvenance=" + this.fallbackProvenance +
                ", sourcePresence=" + this.sourcePresence +
                ", outputPresence=" + this.outputPresence +
                ", processingBudget=" + this.processingBudget + ")";
    }

}
