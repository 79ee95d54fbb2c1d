package app.rewrite;

import D3.Intrinsics;

/**
 * Result pairing postprocessed text with an optional NormalizationTrace for numeric changes;
 * equals, hashCode and toString draw on both fields.
 */
public final class RewriteOutputPostprocessResult {
    public final String text;
    /**
     * May be null, unlike text.
     */
    public final NormalizationTrace numericTrace;

    public RewriteOutputPostprocessResult(String text, NormalizationTrace numericTrace) {
        Intrinsics.f(text, "text");
        this.text = text;
        this.numericTrace = numericTrace;
    }

    public String toString() {
        return "RewriteOutputPostprocessResult(text=" + this.text + ", numericTrace=" + this.numericTrace + ")";
    }

    public int hashCode() {
        int result = this.text.hashCode();
        // A null numericTrace contributes zero to the hash.
        return (result * 31) + (this.numericTrace == null ? 0 : this.numericTrace.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewriteOutputPostprocessResult)) {
            return false;
        }
        RewriteOutputPostprocessResult rewriteOutputPostprocessResult = (RewriteOutputPostprocessResult) other;
        if (!Intrinsics.a(this.text, rewriteOutputPostprocessResult.text)) {
            return false;
        }
        // Two results with equal text differ if only one of them has a numeric trace.
        return Intrinsics.a(this.numericTrace, rewriteOutputPostprocessResult.numericTrace);
    }
}
