package app.rewrite;

import correction.CorrectionChanges;

/**
 * Immutable bundle of one rewrite plan: identity, resolved context, route, the prompt clauses in
 * render order, the renderer modes owning the system and user payloads, a finalization profile,
 * observability data and two term selections. hasAttachedPayload is its only logic; the rest is
 * field-wise equals, hashCode and toString.
 */
public final class RewritePlan {
    public final RewritePlanIdentity identity;
    public final ResolvedRewriteContext context;
    public final TranslationMode route;
    /**
     * Entries are SignalSource clauses, such as the Policy, ProviderDelta and RequestedLayout
     * signals, each reporting its PromptSection through kind().
     */
    public final CorrectionChanges<SignalSource> clausesInRenderOrder;
    /**
     * The system and user payloads each have their own owner, so both are kept as separate
     * RendererMode fields.
     */
    public final RendererMode systemPayloadOwner;
    public final RendererMode userPayloadOwner;
    public final OutputKind finalizationProfile;
    public final RewritePlanObservability observability;
    public final CleanupResult promptTermSelection;
    public final ContextSelection precedingContextTermSelection;

    public RewritePlan(RewritePlanIdentity identity, ResolvedRewriteContext context, TranslationMode route, CorrectionChanges clausesInRenderOrder, RendererMode systemPayloadOwner, RendererMode userPayloadOwner, OutputKind finalizationProfile, RewritePlanObservability observability, CleanupResult promptTermSelection, ContextSelection precedingContextTermSelection) {
        this.identity = identity;
        this.context = context;
        this.route = route;
        this.clausesInRenderOrder = clausesInRenderOrder;
        this.systemPayloadOwner = systemPayloadOwner;
        this.userPayloadOwner = userPayloadOwner;
        this.finalizationProfile = finalizationProfile;
        this.observability = observability;
        this.promptTermSelection = promptTermSelection;
        this.precedingContextTermSelection = precedingContextTermSelection;
    }

    /**
     * True needs two things: the W2.z0.a0 check on context and route must pass, and the request
     * must have a non-null precedingContext or followingContext. A request with only
     * followingContext set passes the second test; if the first check fails, any attached context
     * is ignored.
     */
    public final boolean hasAttachedPayload() {
        if (W2.z0.a0(this.context, this.route)) {
            TextEnhancementRequest textEnhancementRequest = this.context.request;
            if (textEnhancementRequest.precedingContext != null || textEnhancementRequest.followingContext != null) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        return "RewritePlan(identity=" + this.identity + ", context=" + this.context + ", route=" + this.route + ", clausesInRenderOrder=" + this.clausesInRenderOrder + ", systemPayloadOwner=" + this.systemPayloadOwner + ", userPayloadOwner=" + this.userPayloadOwner + ", finalizationProfile=" + this.finalizationProfile + ", observability=" + this.observability + ", promptTermSelection=" + this.promptTermSelection + ", precedingContextTermSelection=" + this.precedingContextTermSelection + ")";
    }

    public int hashCode() {
        int result = this.identity.hashCode();
        // Every one of the ten fields must be non-null, since hashCode calls hashCode on each
        // without a null check.
        return (((((((((((((((((result * 31) + this.context.hashCode()) * 31) + this.route.hashCode()) * 31) + this.clausesInRenderOrder.hashCode()) * 31) + this.systemPayloadOwner.hashCode()) * 31) + this.userPayloadOwner.hashCode()) * 31) + this.finalizationProfile.hashCode()) * 31) + this.observability.hashCode()) * 31) + this.promptTermSelection.hashCode()) * 31) + this.precedingContextTermSelection.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewritePlan)) {
            return false;
        }
        RewritePlan rewritePlan = (RewritePlan) other;
        if (!this.identity.equals(rewritePlan.identity)) {
            return false;
        }
        if (!this.context.equals(rewritePlan.context)) {
            return false;
        }
        // route, the two payload owners and finalizationProfile are compared by reference; the
        // other fields use equals.
        if (this.route != rewritePlan.route) {
            return false;
        }
        if (!this.clausesInRenderOrder.equals(rewritePlan.clausesInRenderOrder)) {
            return false;
        }
        if (this.systemPayloadOwner != rewritePlan.systemPayloadOwner) {
            return false;
        }
        if (this.userPayloadOwner != rewritePlan.userPayloadOwner) {
            return false;
        }
        if (this.finalizationProfile != rewritePlan.finalizationProfile) {
            return false;
        }
        if (!this.observability.equals(rewritePlan.observability)) {
            return false;
        }
        if (!this.promptTermSelection.equals(rewritePlan.promptTermSelection)) {
            return false;
        }
        return this.precedingContextTermSelection.equals(rewritePlan.precedingContextTermSelection);
    }
}
