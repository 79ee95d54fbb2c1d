/*
 * Immutable pair of a text and its NormalizationTrace, equal when both fields are equal under
 * D3.l_2.a.
 */
package app.rewrite;

public final class PrePolicyNumericNormalizationResult {
    public final String text;
    public final NormalizationTrace trace;

    public PrePolicyNumericNormalizationResult(String text, NormalizationTrace trace) {
        // text goes through D3.l_2.f; trace is stored as given.
        D3.l_2.f(text, "text");
        this.text = text;
        this.trace = trace;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrePolicyNumericNormalizationResult)) {
            return false;
        }
        PrePolicyNumericNormalizationResult prePolicyNumericNormalizationResult = (PrePolicyNumericNormalizationResult) obj;
        return D3.l_2.a(this.text, prePolicyNumericNormalizationResult.text) && D3.l_2.a(this.trace, prePolicyNumericNormalizationResult.trace);
    }

    @Override
    public final int hashCode() {
        // Same value as the usual 31 * text hash + trace hash, with 0 used for an absent
        // trace.
        return (this.trace == null ? 0 : this.trace.hashCode()) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PrePolicyNumericNormalizationResult(text=" + this.text + ", trace=" + this.trace + ")";
    }
}
