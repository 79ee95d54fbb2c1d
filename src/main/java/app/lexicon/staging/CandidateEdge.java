/*
 * Immutable pair of a canonical string and a FuzzyRule, used as a value key: equality and hash
 * depend on both fields.
 */
package app.lexicon.staging;

import app.ime.FuzzyRule;

public final class CandidateEdge {
    public final String canonical;
    public final FuzzyRule change;

    public CandidateEdge(String canonical, FuzzyRule change) {
        this.canonical = canonical;
        this.change = change;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateEdge)) {
            return false;
        }
        CandidateEdge candidateEdge = (CandidateEdge) obj;
        // The rule is compared by reference, so two edges match only when they hold the same
        // FuzzyRule instance.
        return D3.l_2.a(this.canonical, candidateEdge.canonical) && this.change == candidateEdge.change;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check canonical for null, yet hashing dereferences it; a null
        // change adds 0.
        int hashCode = this.canonical.hashCode() * 31;
        FuzzyRule refreshRequest = this.change;
        return hashCode + (refreshRequest == null ? 0 : refreshRequest.hashCode());
    }

    @Override
    public final String toString() {
        return "Edge(canonical=" + this.canonical + ", change=" + this.change + ")";
    }
}
