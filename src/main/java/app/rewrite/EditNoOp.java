/*
 * Result carrying a required reason and an optional finalization trace, exposed through
 * TraceProvider, with value equality over both fields.
 */
package app.rewrite;

import app.collect.Checks;

public final class EditNoOp implements TraceProvider {
    public final String reason;
    public final RewriteFinalizationTrace trace;

    public EditNoOp(String reason, RewriteFinalizationTrace rewriteFinalizationTrace) {
        Checks.checkParameter(reason, "reason");
        this.reason = reason;
        this.trace = rewriteFinalizationTrace;
    }

    @Override // app.rewrite.TraceProvider
    public final RewriteFinalizationTrace getTrace() {
        return this.trace;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditNoOp)) {
            return false;
        }
        EditNoOp editNoOp = (EditNoOp) obj;
        return Checks.areEqual(this.reason, editNoOp.reason) && Checks.areEqual(this.trace, editNoOp.trace);
    }

    public final int hashCode() {
        // A null trace contributes 0, so an EditNoOp without a trace still hashes; the reason hash
        // is weighted by 31.
        return (this.trace == null ? 0 : this.trace.hashCode()) + (this.reason.hashCode() * 31);
    }

    public final String toString() {
        return "EditNoOp(reason=" + this.reason + ", trace=" + this.trace + ")";
    }
}
