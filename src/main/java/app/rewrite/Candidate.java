/*
 * Immutable value holding a category, an expected rendering, an expected and a forbidden pattern,
 * a sourceRange and a letter-case flag. createResult turns it into an AlphanumericBoundaryEvent
 * once the observed text is known. equals, hashCode and toString cover all six fields.
 */
package app.rewrite;

import D3.l_2;
import I3.g_2;
import L3.n_2;
import strings.StringUtils;

public final class Candidate {
    public final ConfigKey category;
    public final String expectedRendering;
    public final n_2 expectedRegex;
    public final n_2 forbiddenRegex;
    public final g_2 sourceRange;
    public final boolean preserveOutputLetterCase;

    public Candidate(ConfigKey category, String expectedRendering, n_2 regex, n_2 regex2, g_2 sourceRange, boolean z) {
        // Only sourceRange is passed to l_2.f; the other five arguments are stored as given.
        l_2.f(sourceRange, "sourceRange");
        this.category = category;
        this.expectedRendering = expectedRendering;
        this.expectedRegex = regex;
        this.forbiddenRegex = regex2;
        this.sourceRange = sourceRange;
        this.preserveOutputLetterCase = z;
    }

    public final AlphanumericBoundaryEvent createResult(String observed, DigitPreservationIssue digitPreservationIssue, PostprocessAction postprocessAction, PostprocessMode postprocessMode) {
        l_2.f(observed, "observed");
        // Only category and expectedRendering carry over into the event; the two patterns,
        // sourceRange and preserveOutputLetterCase never reach it.
        return new AlphanumericBoundaryEvent(this.category, this.expectedRendering, observed, digitPreservationIssue, postprocessAction, postprocessMode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Candidate)) {
            return false;
        }
        Candidate candidate = (Candidate) obj;
        // category and preserveOutputLetterCase are compared with ==, and the other four fields
        // pairwise through l_2.a.
        return this.category == candidate.category && l_2.a(this.expectedRendering, candidate.expectedRendering) && l_2.a(this.expectedRegex, candidate.expectedRegex) && l_2.a(this.forbiddenRegex, candidate.forbiddenRegex) && l_2.a(this.sourceRange, candidate.sourceRange) && this.preserveOutputLetterCase == candidate.preserveOutputLetterCase;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on category, both patterns and sourceRange, so hashing needs
        // each of them non-null. Fields enter in declaration order with a factor of 31 between
        // steps, and the boolean is added last without scaling.
        return Boolean.hashCode(this.preserveOutputLetterCase) + ((this.sourceRange.hashCode() + ((this.forbiddenRegex.hashCode() + ((this.expectedRegex.hashCode() + StringUtils.c(this.category.hashCode() * 31, 31, this.expectedRendering)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Candidate(category=" + this.category + ", expectedRendering=" + this.expectedRendering + ", expectedRegex=" + this.expectedRegex + ", forbiddenRegex=" + this.forbiddenRegex + ", sourceRange=" + this.sourceRange + ", preserveOutputLetterCase=" + this.preserveOutputLetterCase + ")";
    }
}
