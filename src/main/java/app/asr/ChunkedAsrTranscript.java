/*
 * Carries the result of stitching chunked ASR output: the raw stitched text, plus a semantic
 * rewrite and the seam trace, either of which may be null. Equality and hashing cover all three
 * fields, and a null rewrite text or null trace hashes as 0.
 */
package app.asr;

public final class ChunkedAsrTranscript {
    public final String rawStitchedText;
    public final String semanticRewriteText;
    public final ChunkedAsrSeamTrace seamTrace;

    public ChunkedAsrTranscript(String rawStitchedText, String semanticRewriteText, ChunkedAsrSeamTrace seamTrace) {
        // Only rawStitchedText goes through D3.l_2.f; semanticRewriteText and seamTrace are stored
        // as given.
        D3.l_2.f(rawStitchedText, "rawStitchedText");
        this.rawStitchedText = rawStitchedText;
        this.semanticRewriteText = semanticRewriteText;
        this.seamTrace = seamTrace;
    }

    /// Returns a string representation of this ChunkedAsrTranscript.
    public String toString() {
        return "ChunkedAsrTranscript(rawStitchedText=" + this.rawStitchedText + ", semanticRewriteText=" + this.semanticRewriteText + ", seamTrace=" + this.seamTrace + ")";
    }

    /// Returns an int hash code for this ChunkedAsrTranscript.
    public int hashCode() {
        // rawStitchedText is hashed without a null test, unlike the other two fields.
        int result = this.rawStitchedText.hashCode();
        result = result * 31 + (this.semanticRewriteText == null ? 0 : this.semanticRewriteText.hashCode());
        return result * 31 + (this.seamTrace == null ? 0 : this.seamTrace.hashCode());
    }

    /// Returns true if [other] represents the same ChunkedAsrTranscript.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChunkedAsrTranscript)) {
            return false;
        }
        ChunkedAsrTranscript that = (ChunkedAsrTranscript) other;
        return D3.l_2.a(this.rawStitchedText, that.rawStitchedText) && D3.l_2.a(this.semanticRewriteText, that.semanticRewriteText) && D3.l_2.a(this.seamTrace, that.seamTrace);
    }
}
