/*
 * Immutable verdict on one audio clip: an accept flag, a QualityReason, a duration in milliseconds
 * and a nonSilenceRatio double, with value equality over all four. Only reason is checked at
 * construction, and hashCode relies on it being non-null.
 */
package app.lanvibex;

import app.collect.Checks;
import hashing.HashHelper;

public final class LanveVelQuality {
    public final boolean accepted;
    public final QualityReason reason;
    public final long audioDurationMs;
    public final double nonSilenceRatio;

    public LanveVelQuality(boolean accepted, QualityReason reason, long audioDurationMs, double nonSilenceRatio) {
        Checks.checkParam(reason, "reason");
        this.accepted = accepted;
        this.reason = reason;
        this.audioDurationMs = audioDurationMs;
        this.nonSilenceRatio = nonSilenceRatio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanveVelQuality)) {
            return false;
        }
        LanveVelQuality lanveVelQuality = (LanveVelQuality) other;
        if (this.accepted != lanveVelQuality.accepted) {
            return false;
        }
        if (this.reason != lanveVelQuality.reason) {
            return false;
        }
        if (this.audioDurationMs != lanveVelQuality.audioDurationMs) {
            return false;
        }

        double d = this.nonSilenceRatio;
        double d2 = lanveVelQuality.nonSilenceRatio;

        // Double.compare is used rather than ==, so two NaN ratios count as equal and 0.0 differs
        // from -0.0. This keeps equals consistent with the Double.hashCode used below.
        if (Double.compare(d, d2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // accepted seeds the hash, then reason and the long duration are folded in with multiplier
        // 31, and the ratio's Double.hashCode is added last.
        return Double.hashCode(this.nonSilenceRatio) + HashHelper.hashLong((this.reason.hashCode() + (Boolean.hashCode(this.accepted) * 31)) * 31, 31, this.audioDurationMs);
    }

    @Override
    public final String toString() {
        return "LanveVelQuality(accepted=" + this.accepted + ", reason=" + this.reason + ", audioDurationMs=" + this.audioDurationMs + ", nonSilenceRatio=" + this.nonSilenceRatio + ")";
    }
}
