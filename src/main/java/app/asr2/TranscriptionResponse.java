/*
 * Holds transcribed text, compared by value. When bit 0 of the mask is clear, text becomes ""
 * whatever was passed, so a missing field reads as an empty string rather than null.
 */
package app.asr2;

import strings.StringUtils;

public final class TranscriptionResponse {
    public static final TranscriptionResponseCompanion Companion = new TranscriptionResponseCompanion();
    public final String text;

    public TranscriptionResponse(String text, int i) {
        this.text = (i & 1) == 0 ? "" : text;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof TranscriptionResponse)) {
            return false;
        }
        TranscriptionResponse other = (TranscriptionResponse) p1;
        if (!D3.l_2.a(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs text to be non-null. It is whenever bit 0 is clear, and otherwise whenever the
        // caller passed non-null text.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("TranscriptionResponse(text="), this.text, ")");
    }
}
