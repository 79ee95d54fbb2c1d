/*
 * Immutable snapshot of a rewrite's validation outcome: the status, an optional failure reason,
 * the fallback provenance, the processing budget and an optional trace. Equality and hashing cover
 * all five fields.
 */
package app.rewrite;

import D3.l_2;

public final class RewriteContextSidecarSnapshot {
    public final ValidationStatus status;
    public final FailureReason invalidReason;
    public final FallbackProvenance fallbackProvenance;
    public final LengthBoundState processingBudget;
    public final RewriteTrace trace;

    public RewriteContextSidecarSnapshot(ValidationStatus status, FailureReason invalidReason, FallbackProvenance fallbackProvenance, LengthBoundState processingBudget, RewriteTrace trace) {
        // Only processingBudget goes through l_2.f here; the other four values are stored as
        // given.
        l_2.f(processingBudget, "processingBudget");
        this.status = status;
        this.invalidReason = invalidReason;
        this.fallbackProvenance = fallbackProvenance;
        this.processingBudget = processingBudget;
        this.trace = trace;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewriteContextSidecarSnapshot)) {
            return false;
        }
        RewriteContextSidecarSnapshot r = (RewriteContextSidecarSnapshot) other;
        if (this.status != r.status) {
            return false;
        }
        if (this.invalidReason != r.invalidReason) {
            return false;
        }
        if (this.fallbackProvenance != r.fallbackProvenance) {
            return false;
        }
        // processingBudget is compared by reference like status, invalidReason and
        // fallbackProvenance, while trace alone goes through l_2.a.
        if (this.processingBudget != r.processingBudget) {
            return false;
        }
        return l_2.a(this.trace, r.trace);
    }

    @Override
    public final int hashCode() {
        // status, fallbackProvenance and processingBudget are hashed directly and must be non-null
        // to hash, while a null invalidReason or trace adds 0.
        int result = this.status.hashCode() * 31;
        FailureReason failureReason = this.invalidReason;
        int result2 = (result + (failureReason == null ? 0 : failureReason.hashCode())) * 31;
        int result3 = (this.fallbackProvenance.hashCode() + result2) * 31;
        int result4 = (this.processingBudget.hashCode() + result3) * 31;
        RewriteTrace rewriteTrace = this.trace;
        return result4 + (rewriteTrace != null ? rewriteTrace.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RewriteContextSidecarSnapshot(status=" + this.status + ", invalidReason=" + this.invalidReason + ", fallbackProvenance=" + this.fallbackProvenance + ", processingBudget=" + this.processingBudget + ", trace=" + this.trace + ")";
    }
}
