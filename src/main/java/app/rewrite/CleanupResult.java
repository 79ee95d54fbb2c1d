/*
 * A value record built from its five counts and list; equals checks all five fields, hashCode
 * folds them in declaration order with multiplier 31, and toString prints them under the label
 * PromptTermSelection rather than the class name.
 */
package app.rewrite;

import java.util.List;

/** The lexicon terms chosen for a rewrite prompt within the term budget, with the counts the trace reports. */
public final class CleanupResult {
    public final int candidateCount;
    public final int omittedTermCount;
    public final int termUtf8Bytes;
    /**
     * Compared by content in equals, so two results whose term lists hold equal terms in the same
     * order are equal.
     */
    public final List terms;
    public final boolean termBudgetOverflowed;

    public CleanupResult(int candidateCount, int omittedTermCount, int termUtf8Bytes, List terms, boolean termBudgetOverflowed) {
        this.candidateCount = candidateCount;
        this.omittedTermCount = omittedTermCount;
        this.termUtf8Bytes = termUtf8Bytes;
        this.terms = terms;
        this.termBudgetOverflowed = termBudgetOverflowed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CleanupResult)) return false;
        CleanupResult that = (CleanupResult) other;
        return this.candidateCount == that.candidateCount && this.omittedTermCount == that.omittedTermCount && this.termUtf8Bytes == that.termUtf8Bytes && this.terms.equals(that.terms) && this.termBudgetOverflowed == that.termBudgetOverflowed;
    }

    @Override
    public final int hashCode() {
        // Expands to (((candidateCount·31 + omittedTermCount)·31 + termUtf8Bytes)·31 + terms
        // hash)·31 + flag hash; int arithmetic wraps on overflow, which changes only the hash
        // value and never equality.
        return Boolean.hashCode(this.termBudgetOverflowed) + (this.terms.hashCode() + (this.termUtf8Bytes + (this.omittedTermCount + Integer.hashCode(this.candidateCount) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "PromptTermSelection(candidateCount=" + this.candidateCount + ", omittedTermCount=" + this.omittedTermCount + ", termUtf8Bytes=" + this.termUtf8Bytes + ", terms=" + this.terms + ", termBudgetOverflowed=" + this.termBudgetOverflowed + ")";
    }
}
