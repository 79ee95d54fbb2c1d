/*
 * Success-path counterpart of FallbackTranscript, with the same shape except that the second
 * string is preCanonicalText instead of a reason. Getters cover every field but text, which is
 * read as a public final field; equals and hashCode compare all five fields, and historyEvidence
 * hashes as 0 when null.
 */
package app.asr;

import app.history.dao.HistoryRewriteEvidence;
import java.util.Set;

/// Successful transcript result.
public final class SuccessTranscript implements PipelineResult
{
    /// Transcript text.
    public final String text;

    /// Pre-canonical transcript text.
    public final String preCanonicalText;

    /// History evidence.
    public final HistoryRewriteEvidence historyEvidence;

    /// Ids of the matched terms.
    public final Set matchedTermIds;

    /// Number of corrections.
    public final int correctionCount;

    /**
     * text, preCanonicalText and matchedTermIds are passed to D3.l_2.f; historyEvidence may be
     * null, and correctionCount is stored as given.
     */
    public SuccessTranscript(String text, String preCanonicalText, HistoryRewriteEvidence historyEvidence, Set matchedTermIds, int correctionCount) {
        D3.l_2.f(text, "text");
        D3.l_2.f(preCanonicalText, "preCanonicalText");
        D3.l_2.f(matchedTermIds, "matchedTermIds");
        this.text = text;
        this.preCanonicalText = preCanonicalText;
        this.historyEvidence = historyEvidence;
        // matchedTermIds is kept by reference, so mutating the caller's set afterwards changes
        // equality and the hash.
        this.matchedTermIds = matchedTermIds;
        this.correctionCount = correctionCount;
    }

    public final String getPreCanonicalText() {
        return this.preCanonicalText;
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

    /// Returns a string representation of this SuccessTranscript.
    public String toString() {
        // Prints Success( rather than the class name, so log lines read Success(text=...).
        return "Success(text=" + this.text + ", preCanonicalText=" + this.preCanonicalText + ", historyEvidence=" + this.historyEvidence + ", matchedTermIds=" + this.matchedTermIds + ", correctionCount=" + this.correctionCount + ")";
    }

    /// Returns an int hash code for this SuccessTranscript.
    public int hashCode() {
        // This is the same hash chain as FallbackTranscript over the same positions, so a success
        // and a fallback with matching field values get the same hash; equals still tells them
        // apart through instanceof.
        int result = this.text.hashCode();
        result = result * 31 + this.preCanonicalText.hashCode();
        result = result * 31 + (this.historyEvidence == null ? 0 : this.historyEvidence.hashCode());
        result = result * 31 + this.matchedTermIds.hashCode();
        return result * 31 + Integer.hashCode(this.correctionCount);
    }

    /// Returns true if [other] represents the same SuccessTranscript.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessTranscript)) {
            return false;
        }
        SuccessTranscript that = (SuccessTranscript) other;
        return D3.l_2.a(this.text, that.text) && D3.l_2.a(this.preCanonicalText, that.preCanonicalText) && D3.l_2.a(this.historyEvidence, that.historyEvidence) && D3.l_2.a(this.matchedTermIds, that.matchedTermIds) && this.correctionCount == that.correctionCount;
    }
}
