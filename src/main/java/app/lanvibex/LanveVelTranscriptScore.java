/*
 * Result of LanveVelTranscriptScorer.score, kept in final fields: whether the transcript is
 * accepted, the TranscriptRejectReason, and a detail string naming the evidence, such as
 * knownBadToken=gitub or an empty string on acceptance. Equality compares all three fields.
 */
package app.lanvibex;

import strings.StringUtils;

public final class LanveVelTranscriptScore {
    public final boolean accepted;
    public final TranscriptRejectReason reason;
    public final String detail;
    public LanveVelTranscriptScore(boolean accepted, TranscriptRejectReason reason, String detail) {
        this.accepted = accepted;
        this.reason = reason;
        this.detail = detail;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanveVelTranscriptScore)) {
            return false;
        }
        LanveVelTranscriptScore otherScore = (LanveVelTranscriptScore) other;
        return this.accepted == otherScore.accepted && this.reason == otherScore.reason && D3.l_2.a(this.detail, otherScore.detail);
    }

    public final int hashCode() {
        // Combines the fields as detail + 31 * (reason + 31 * accepted); Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        return this.detail.hashCode() + ((this.reason.hashCode() + (Boolean.hashCode(this.accepted) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LanveVelTranscriptScore(accepted=");
        sb.append(this.accepted);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", detail=");
        return StringUtils.appendSuffix(sb, this.detail, ")");
    }
}
