/*
 * Bundles a rewrite's provider result with the final decision, held as a TraceProvider. Two
 * instances are equal when both parts are equal.
 */
package app.asr2;

import app.rewrite.TraceProvider;

public final class ProductionRewriteExecution {
    public final RewriteResult providerResult;
    public final TraceProvider finalDecision;

    public ProductionRewriteExecution(RewriteResult providerResult, TraceProvider traceProvider) {
        this.providerResult = providerResult;
        this.finalDecision = traceProvider;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof ProductionRewriteExecution)) {
            return false;
        }
        ProductionRewriteExecution other = (ProductionRewriteExecution) p1;
        if (!D3.l_2.a(this.providerResult, other.providerResult)) {
            return false;
        }
        if (!D3.l_2.a(this.finalDecision, other.finalDecision)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on both fields, so both must be non-null when hashing. equals has no
        // such need.
        return ((this.finalDecision.hashCode()) + ((this.providerResult.hashCode()) * 31));
    }

    @Override
    public final String toString() {
        return "ProductionRewriteExecution(providerResult=" + this.providerResult + ", finalDecision=" + this.finalDecision + ')';
    }
}
