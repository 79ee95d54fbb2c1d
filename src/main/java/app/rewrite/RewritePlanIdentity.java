/*
 * Bundles thirteen attributes of a rewrite plan, mostly enum values plus one boolean and a list of
 * clause kinds, into a value object. equals compares every field, enums by identity and the list
 * element-wise. hashCode and toString cover the same fields plus a fixed AuthorizationState.None
 * entry, printed as candidate, which is identical for every instance and so never separates two
 * plans.
 */
package app.rewrite;

import java.util.ArrayList;

public final class RewritePlanIdentity {
    public final TranslationMode route;
    public final RewriteMode kind;
    public final OutputMode mode;
    public final RenderingProfile strategy;
    public final RetentionStrategy policy;
    public final ModelProfile runtimeProfile;
    public final CleanMode riskProfile;
    public final OutputFormat requestedLayout;
    /**
     * requestedLayout and effectiveLayout share a type but are compared separately, so plans that
     * differ only in the layout actually used are unequal.
     */
    public final OutputFormat effectiveLayout;
    public final AutoResolveMode markdownCapability;
    public final boolean markdownAllowed;
    public final FillerCategory sourceBucket;
    public final ArrayList clauseKinds;

    /**
     * Only eight parameters are passed to D3.l_2.f. route, markdownCapability, sourceBucket and
     * clauseKinds are not, yet hashCode calls methods on all four and equals on clauseKinds, so
     * they must be non-null before an instance is hashed or compared.
     */
    public RewritePlanIdentity(TranslationMode route, RewriteMode kind, OutputMode mode, RenderingProfile strategy, RetentionStrategy policy, ModelProfile runtimeProfile, CleanMode riskProfile, OutputFormat requestedLayout, OutputFormat effectiveLayout, AutoResolveMode markdownCapability, boolean markdownAllowed, FillerCategory sourceBucket, ArrayList clauseKinds) {
        D3.l_2.f(kind, "kind");
        D3.l_2.f(mode, "mode");
        D3.l_2.f(strategy, "strategy");
        D3.l_2.f(policy, "policy");
        D3.l_2.f(runtimeProfile, "runtimeProfile");
        D3.l_2.f(riskProfile, "riskProfile");
        D3.l_2.f(requestedLayout, "requestedLayout");
        D3.l_2.f(effectiveLayout, "effectiveLayout");
        this.route = route;
        this.kind = kind;
        this.mode = mode;
        this.strategy = strategy;
        this.policy = policy;
        this.runtimeProfile = runtimeProfile;
        this.riskProfile = riskProfile;
        this.requestedLayout = requestedLayout;
        this.effectiveLayout = effectiveLayout;
        this.markdownCapability = markdownCapability;
        this.markdownAllowed = markdownAllowed;
        this.sourceBucket = sourceBucket;
        this.clauseKinds = clauseKinds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewritePlanIdentity)) {
            return false;
        }
        RewritePlanIdentity rewritePlanIdentity = (RewritePlanIdentity) obj;
        return this.route == rewritePlanIdentity.route && this.kind == rewritePlanIdentity.kind && this.mode == rewritePlanIdentity.mode && this.strategy == rewritePlanIdentity.strategy && this.policy == rewritePlanIdentity.policy && this.runtimeProfile == rewritePlanIdentity.runtimeProfile && this.riskProfile == rewritePlanIdentity.riskProfile && this.requestedLayout == rewritePlanIdentity.requestedLayout && this.effectiveLayout == rewritePlanIdentity.effectiveLayout && this.markdownCapability == rewritePlanIdentity.markdownCapability && this.markdownAllowed == rewritePlanIdentity.markdownAllowed && this.sourceBucket == rewritePlanIdentity.sourceBucket && this.clauseKinds.equals(rewritePlanIdentity.clauseKinds);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain in field order, with the boolean folded in by c1.a_2.c and
        // the constant AuthorizationState.None hash inserted before clauseKinds. Java enum hash
        // codes are identity-based, so this value is stable within one run but differs across runs
        // and should not be persisted.
        return ((((c1.a_2.c(((((((((((((((((((this.route.hashCode() * 31) + this.kind.hashCode()) * 31) + this.mode.hashCode()) * 31) + this.strategy.hashCode()) * 31) + this.policy.hashCode()) * 31) + this.runtimeProfile.hashCode()) * 31) + this.riskProfile.hashCode()) * 31) + this.requestedLayout.hashCode()) * 31) + this.effectiveLayout.hashCode()) * 31) + this.markdownCapability.hashCode()) * 31, 31, this.markdownAllowed) + this.sourceBucket.hashCode()) * 31) + AuthorizationState.None.hashCode()) * 31) + this.clauseKinds.hashCode();
    }

    @Override
    public String toString() {
        TranslationMode translationMode = this.route;
        RewriteMode rewriteMode = this.kind;
        OutputMode outputMode = this.mode;
        RenderingProfile renderingProfile = this.strategy;
        RetentionStrategy retentionStrategy = this.policy;
        ModelProfile modelProfile = this.runtimeProfile;
        CleanMode cleanMode = this.riskProfile;
        OutputFormat outputFormat = this.requestedLayout;
        OutputFormat outputFormat2 = this.effectiveLayout;
        AutoResolveMode autoResolveMode = this.markdownCapability;
        boolean markdownAllowed = this.markdownAllowed;
        FillerCategory fillerCategory = this.sourceBucket;
        ArrayList clauseKinds = this.clauseKinds;

        // candidate is not a field; it always prints as None.
        return "RewritePlanIdentity(route=" + translationMode + ", kind=" + rewriteMode + ", mode=" + outputMode + ", strategy=" + renderingProfile + ", policy=" + retentionStrategy + ", runtimeProfile=" + modelProfile + ", riskProfile=" + cleanMode + ", requestedLayout=" + outputFormat + ", effectiveLayout=" + outputFormat2 + ", markdownCapability=" + autoResolveMode + ", markdownAllowed=" + markdownAllowed + ", sourceBucket=" + fillerCategory + ", candidate=" + AuthorizationState.None + ", clauseKinds=" + clauseKinds + ")";
    }
}
