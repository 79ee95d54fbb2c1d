/*
 * Value with final fields holding text ready for commit, the history rewrite evidence, the set of
 * matched term IDs and a correction count. withText derives a commit with new text from an
 * existing one, and equals, hashCode and toString all cover the four fields.
 */
package app.asr;

import app.history.dao.HistoryRewriteEvidence;
import java.util.Set;

public final class PreparedCommit {
    public final String text;
    public final HistoryRewriteEvidence rewriteEvidence;
    public final Set matchedTermIds;
    public final int correctionCount;

    public PreparedCommit(String text, HistoryRewriteEvidence rewriteEvidence, Set matchedTermIds, int correctionCount) {
        // Each reference field is passed with its name to D3.l_2.f before it is stored;
        // correctionCount, a primitive, has no such call.
        D3.l_2.f(text, "text");
        D3.l_2.f(rewriteEvidence, "rewriteEvidence");
        D3.l_2.f(matchedTermIds, "matchedTermIds");
        this.text = text;
        this.rewriteEvidence = rewriteEvidence;
        this.matchedTermIds = matchedTermIds;
        this.correctionCount = correctionCount;
    }

    /**
     * Replaces only the text: rewriteEvidence, matchedTermIds and correctionCount come from the
     * given commit, and the same Set reference is handed on rather than a new set.
     */
    public static PreparedCommit withText(PreparedCommit preparedCommit, String text) {
        D3.l_2.f(text, "text");
        HistoryRewriteEvidence rewriteEvidence = preparedCommit.rewriteEvidence;
        D3.l_2.f(rewriteEvidence, "rewriteEvidence");
        Set matchedTermIds = preparedCommit.matchedTermIds;
        D3.l_2.f(matchedTermIds, "matchedTermIds");
        return new PreparedCommit(text, rewriteEvidence, matchedTermIds, preparedCommit.correctionCount);
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedCommit)) {
            return false;
        }
        PreparedCommit preparedCommit = (PreparedCommit) obj;
        // Equality needs all four fields to match.
        return D3.l_2.a(this.text, preparedCommit.text) && D3.l_2.a(this.rewriteEvidence, preparedCommit.rewriteEvidence) && D3.l_2.a(this.matchedTermIds, preparedCommit.matchedTermIds) && this.correctionCount == preparedCommit.correctionCount;
    }

    @Override
    public final int hashCode() {
        // Folds text, rewriteEvidence, matchedTermIds and correctionCount in that order,
        // multiplying the running value by 31 before each addition.
        return Integer.hashCode(this.correctionCount) + ((this.matchedTermIds.hashCode() + ((this.rewriteEvidence.hashCode() + (this.text.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PreparedCommit(text=" + this.text + ", rewriteEvidence=" + this.rewriteEvidence + ", matchedTermIds=" + this.matchedTermIds + ", correctionCount=" + this.correctionCount + ")";
    }
}
