/*
 * Immutable value that pairs a request with the layout it asked for and the layout actually used,
 * plus the target capability context. copyWith builds a changed copy in which the mask decides
 * which of the first three fields come from the source. targetCapability is always taken from the
 * source.
 */
package app.rewrite;

import D3.l_2;

public final class ResolvedRewriteContext {
    /**
     * hashCode maps a null request to 0, which makes it the one field here that can be null
     * without breaking hashing.
     */
    public final TextEnhancementRequest request;
    public final OutputFormat requestedLayout;
    public final OutputFormat effectiveLayout;
    public final TargetCapabilityContext targetCapability;

    public ResolvedRewriteContext(TextEnhancementRequest request, OutputFormat requestedLayout, OutputFormat effectiveLayout, TargetCapabilityContext targetCapability) {
        l_2.f(requestedLayout, "requestedLayout");
        l_2.f(effectiveLayout, "effectiveLayout");
        l_2.f(targetCapability, "targetCapability");
        this.request = request;
        this.requestedLayout = requestedLayout;
        this.effectiveLayout = effectiveLayout;
        this.targetCapability = targetCapability;
    }

    /**
     * Set bits keep the source value: bit 1 keeps request, bit 2 keeps requestedLayout and bit 4
     * keeps effectiveLayout, while clear bits take the arguments. For example, mask 6 keeps both
     * layouts and puts in the new request.
     */
    public static ResolvedRewriteContext copyWith(ResolvedRewriteContext source, TextEnhancementRequest request, OutputFormat requestedLayout, OutputFormat effectiveLayout, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            request = source.request;
        }
        if ((defaultsMask & 2) != 0) {
            requestedLayout = source.requestedLayout;
        }
        if ((defaultsMask & 4) != 0) {
            effectiveLayout = source.effectiveLayout;
        }
        l_2.f(requestedLayout, "requestedLayout");
        l_2.f(effectiveLayout, "effectiveLayout");
        l_2.f(source.targetCapability, "targetCapability");
        return new ResolvedRewriteContext(request, requestedLayout, effectiveLayout, source.targetCapability);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolvedRewriteContext)) {
            return false;
        }
        ResolvedRewriteContext r = (ResolvedRewriteContext) other;
        if (!l_2.a(this.request, r.request)) {
            return false;
        }
        // The two layouts are compared by reference, unlike request and targetCapability, which go
        // through l_2.a.
        if (this.requestedLayout != r.requestedLayout) {
            return false;
        }
        if (this.effectiveLayout != r.effectiveLayout) {
            return false;
        }
        return l_2.a(this.targetCapability, r.targetCapability);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; the three fields other than
        // request are hashed directly, so they must be non-null for hashing to work.
        int result = (this.request == null ? 0 : this.request.hashCode()) * 31;
        int result2 = (this.requestedLayout.hashCode() + result) * 31;
        int result3 = (this.effectiveLayout.hashCode() + result2) * 31;
        return this.targetCapability.hashCode() + result3;
    }

    @Override
    public final String toString() {
        return "ResolvedRewriteContext(request=" + this.request + ", requestedLayout=" + this.requestedLayout + ", effectiveLayout=" + this.effectiveLayout + ", targetCapability=" + this.targetCapability + ")";
    }
}
