/*
 * Immutable pair of a text and its ArabicNumericPriorityTrace, compared field by field through
 * D3.l_2.a.
 */
package app.rewrite;

public final class ArabicNumericPriorityResult {
    public final String text;
    public final ArabicNumericPriorityTrace trace;

    public ArabicNumericPriorityResult(String text, ArabicNumericPriorityTrace trace) {
        D3.l_2.f(text, "text");
        this.text = text;
        this.trace = trace;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArabicNumericPriorityResult)) {
            return false;
        }
        ArabicNumericPriorityResult arabicNumericPriorityResult = (ArabicNumericPriorityResult) obj;
        return D3.l_2.a(this.text, arabicNumericPriorityResult.text) && D3.l_2.a(this.trace, arabicNumericPriorityResult.trace);
    }

    @Override
    public final int hashCode() {
        // Hashes trace.value rather than the trace object, as 31 * text hash + trace.value hash,
        // so trace must be non-null whenever hashCode is called.
        return this.trace.events.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ArabicNumericPriorityResult(text=" + this.text + ", trace=" + this.trace + ")";
    }
}
