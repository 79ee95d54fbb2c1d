/*
 * Immutable PipelineResult for the fallback path: the text to use, why the fallback was taken,
 * optional history evidence, the ids of the matched terms and a correction count. Getters expose
 * each field, and equals and hashCode compare all five; hashCode null-checks only historyEvidence.
 */
package app.asr;

import app.history.dao.HistoryRewriteEvidence;
import java.util.Set;

/// Transcript returned on the fallback path, with the fallback reason.
public final class FallbackTranscript implements PipelineResult
{
    /// Returned text.
    public final String text;

    /// Reason for the fallback.
    public final String reason;

    /// History evidence.
    public final HistoryRewriteEvidence historyEvidence;

    /// Ids of the matched terms.
    public final Set matchedTermIds;

    /// Number of corrections.
    public final int correctionCount;

    /**
     * text, reason and matchedTermIds are passed to D3.l_2.f; historyEvidence is stored without
     * that step and may be null, and correctionCount is stored as given with no range check.
     */
    public FallbackTranscript(String text, String reason, HistoryRewriteEvidence historyEvidence, Set matchedTermIds, int correctionCount) {
        D3.l_2.f(text, "text");
        D3.l_2.f(reason, "reason");
        D3.l_2.f(matchedTermIds, "matchedTermIds");
        this.text = text;
        this.reason = reason;
        this.historyEvidence = historyEvidence;
        // The set is kept by reference, not copied, so changing it afterwards changes the results
        // of equals and hashCode.
        this.matchedTermIds = matchedTermIds;
        this.correctionCount = correctionCount;
    }

    public final String getText() {
        return this.text;
    }

    public final String getReason() {
        return this.reason;
    }

    public final HistoryRewriteEvidence getHistoryEvidence() {
        return this.historyEvidence;
    }

    public final Set getMatchedTermIds() {
        return this.matchedTermIds;
    }

    public final int getCorrectionCount() {
        return this.correctionCount;
    }

    /// Returns a string representation of this FallbackTranscript.
    public String toString() {
        return "FallbackTranscript(text=" + this.text + ", reason=" + this.reason + ", historyEvidence=" + this.historyEvidence + ", matchedTermIds=" + this.matchedTermIds + ", correctionCount=" + this.correctionCount + ")";
    }

    /// Returns an int hash code for this FallbackTranscript.
    public int hashCode() {
        // Hash chain over all five fields in declaration order; historyEvidence adds 0 when null,
        // and Integer.hashCode of correctionCount is the int itself.
        int result = this.text.hashCode();
        result = result * 31 + this.reason.hashCode();
        result = result * 31 + (this.historyEvidence == null ? 0 : this.historyEvidence.hashCode());
        result = result * 31 + this.matchedTermIds.hashCode();
        return result * 31 + Integer.hashCode(this.correctionCount);
    }

    /// Returns true if [other] represents the same FallbackTranscript.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FallbackTranscript)) {
            return false;
        }
        FallbackTranscript that = (FallbackTranscript) other;
        // Two fallbacks are equal only when text, reason, evidence, term ids and correctionCount
        // all match, so the same text with a different reason is not equal.
        return D3.l_2.a(this.text, that.text) && D3.l_2.a(this.reason, that.reason) && D3.l_2.a(this.historyEvidence, that.historyEvidence) && D3.l_2.a(this.matchedTermIds, that.matchedTermIds) && this.correctionCount == that.correctionCount;
    }
}
