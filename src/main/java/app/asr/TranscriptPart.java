/*
 * Value pairing a chunk's transcript text with the reason it was enqueued. TranscriptSegmenter
 * reads both fields, and the reason decides whether a period at the seam after this part may be
 * removed.
 */
package app.asr;

public final class TranscriptPart {
    public final String enqueueReason;
    public final String text;

    public TranscriptPart(String text, String enqueueReason) {
        D3.l_2.f(text, "text");
        D3.l_2.f(enqueueReason, "enqueueReason");
        this.text = text;
        this.enqueueReason = enqueueReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranscriptPart)) {
            return false;
        }
        TranscriptPart transcriptPart = (TranscriptPart) other;
        return D3.l_2.a(this.text, transcriptPart.text) && D3.l_2.a(this.enqueueReason, transcriptPart.enqueueReason);
    }

    @Override
    public final int hashCode() {
        // Computed as text * 31 + enqueueReason, over the same two fields that equals compares.
        return this.enqueueReason.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChunkedAsrTranscriptPart(text=" + this.text + ", enqueueReason=" + this.enqueueReason + ")";
    }
}
