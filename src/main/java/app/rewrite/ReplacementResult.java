/*
 * Immutable outcome of a replacement pass: the resulting text, the number of replacements made,
 * the candidates considered, the counts skipped as ambiguous or as common words, and the cost in
 * milliseconds. withText derives a new result that keeps every count but swaps in new text and
 * cost. Equality and hash cover every field, cost included.
 */
package app.rewrite;

import hashing.HashUtils;

public final class ReplacementResult {
    public final String text;
    public final int replacements;
    public final int candidatesConsidered;
    public final int ambiguousSkipped;
    public final int commonWordSkipped;
    public final long costMs;

    public ReplacementResult(String text, int replacements, int candidatesConsidered, int ambiguousSkipped, int commonWordSkipped, long costMs) {
        D3.l_2.f(text, "text");
        this.text = text;
        this.replacements = replacements;
        this.candidatesConsidered = candidatesConsidered;
        this.ambiguousSkipped = ambiguousSkipped;
        this.commonWordSkipped = commonWordSkipped;
        this.costMs = costMs;
    }

    /**
     * Only text and costMs change, so a result with 3 replacements and 10 candidates still reports
     * 3 and 10 after the call.
     */
    public static ReplacementResult withText(ReplacementResult result, String text, long costMs) {

        D3.l_2.f(text, "text");
        return new ReplacementResult(text, result.replacements, result.candidatesConsidered, result.ambiguousSkipped, result.commonWordSkipped, costMs);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplacementResult)) {
            return false;
        }

        ReplacementResult that = (ReplacementResult) other;
        if (!D3.l_2.a(this.text, that.text)) {
            return false;
        }
        if (this.replacements != that.replacements) {
            return false;
        }
        if (this.candidatesConsidered != that.candidatesConsidered) {
            return false;
        }
        if (this.ambiguousSkipped != that.ambiguousSkipped) {
            return false;
        }
        if (this.commonWordSkipped != that.commonWordSkipped) {
            return false;
        }
        // costMs is part of equality, so two results with the same text and counts but different
        // timings are not equal.
        return this.costMs == that.costMs;
    }

    public final int hashCode() {
        int result = this.text.hashCode();
        // The four counts are folded in field order through HashUtils.hashCombineInt, and
        // Long.hashCode(costMs) is added last.
        result = HashUtils.hashCombineInt(this.replacements, result * 31, 31);
        result = HashUtils.hashCombineInt(this.candidatesConsidered, result, 31);
        result = HashUtils.hashCombineInt(this.ambiguousSkipped, result, 31);
        result = HashUtils.hashCombineInt(this.commonWordSkipped, result, 31);
        return result + Long.hashCode(this.costMs);
    }

    public final String toString() {
        // Printed as Result(...) rather than under the class name.
        return "Result("+
            "text=" + this.text +
            ", replacements=" + this.replacements +
            ", candidatesConsidered=" + this.candidatesConsidered +
            ", ambiguousSkipped=" + this.ambiguousSkipped +
            ", commonWordSkipped=" + this.commonWordSkipped +
            ", costMs=" + this.costMs +
            ")";
    }
}
