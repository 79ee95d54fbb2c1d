/*
 * Value for one chunk of a note: a start/end pair, its text, a reason and a local quality flag. It
 * can be built directly or through QuickNoteChunkSerializer, which passes a bit mask of the fields
 * it saw. Equality, hashing and toString cover all five fields.
 */
package app.quicknote2;

public final /* data */ class QuickNoteChunk {
    /**
     * Gives access to QuickNoteChunkSerializer through serializer().
     */
    public static final QuickNoteChunkCompanion Companion = new QuickNoteChunkCompanion();

    public final long start;
    public final long end;
    public final String text;
    public final String reason;
    public final boolean localQualityIssue;

    // Deserialization constructor; the low four bits of seenMask mark the required fields.
    public QuickNoteChunk(int seenMask, long start, long end, String text, String reason, boolean localQualityIssue) {
        // Bits 1, 2, 4 and 8 stand for start, end, text and reason. A mask of 23 (binary 10111)
        // lacks bit 8, so 23 & 15 = 7 fails the check. If b4.O_2.f returns, throw null raises
        // NullPointerException.
        if (15 != (seenMask & 15)) {
            b4.O_2.f(seenMask, 15, QuickNoteChunkSerializer.INSTANCE.d());
            throw null;
        }
        this.start = start;
        this.end = end;
        this.text = text;
        this.reason = reason;
        // Bit 16 marks localQualityIssue. With a mask of exactly 15, the flag falls back to false
        // whatever value was passed.
        if ((seenMask & 16) == 0) {
            this.localQualityIssue = false;
        } else {
            this.localQualityIssue = localQualityIssue;
        }
    }

    /**
     * Direct constructor. Only text is passed to D3.l_2.f; reason is stored as given.
     */
    public QuickNoteChunk(long start, long end, String text, String reason,
            boolean localQualityIssue) {
        D3.l_2.f(text, "text");
        this.start = start;
        this.end = end;
        this.text = text;
        this.reason = reason;
        this.localQualityIssue = localQualityIssue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickNoteChunk)) {
            return false;
        }
        QuickNoteChunk quickNoteChunk = (QuickNoteChunk) obj;
        return this.start == quickNoteChunk.start
                && this.end == quickNoteChunk.end
                && D3.l_2.a(this.text, quickNoteChunk.text)
                && D3.l_2.a(this.reason, quickNoteChunk.reason)
                && this.localQualityIssue == quickNoteChunk.localQualityIssue;
    }

    public final int hashCode() {
        // Folds start, end, text and reason in that order with factor 31 through the helper calls,
        // then adds the boolean's hash last.
        int hash = B.a_2.c(
                B.a_2.c(
                        c1.a_2.b(Long.hashCode(this.start)
                                * 31, 31, this.end),
                        31,
                        this.text),
                31,
                this.reason);
        return Boolean.hashCode(this.localQualityIssue)
                + hash;
    }

    public final String toString() {
        StringBuilder sb =
                new StringBuilder("QuickNoteChunk(start=").append(this.start).append(", end=");
        sb.append(this.end);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", localQualityIssue=");
        // Yields the form QuickNoteChunk(start=1, end=2, text=..., reason=...,
        // localQualityIssue=false).
        return c1.a_2.k(sb, this.localQualityIssue, ")");
    }
}
