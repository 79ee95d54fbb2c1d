package app.asr;

import app.settings.ProcessingRoute;

public final class PendingVoiceRetryUi {
    public final ProcessingRoute lanveVelMode;
    public final AsrErrorType reason;
    public final long capturedBytes;
    public final long durationMs;
    public final long expiresAtMs;
    public final boolean canRetryNow;

    /**
     * Only lanveVelMode and reason are passed to D3.l_2.f; the three long fields and the flag are
     * stored as given.
     */
    public PendingVoiceRetryUi(ProcessingRoute lanveVelMode, AsrErrorType reason, long capturedBytes, long durationMs, long expiresAtMs, boolean canRetryNow) {
        D3.l_2.f(lanveVelMode, "lanveVelMode");
        D3.l_2.f(reason, "reason");
        this.lanveVelMode = lanveVelMode;
        this.reason = reason;
        this.capturedBytes = capturedBytes;
        this.durationMs = durationMs;
        this.expiresAtMs = expiresAtMs;
        this.canRetryNow = canRetryNow;
    }

    /// Copies [retryUi] with the given canRetryNow flag; when bit 2 of [mask] is set the old reason is kept.
    public static PendingVoiceRetryUi copy(PendingVoiceRetryUi retryUi, AsrErrorType reason, boolean canRetryNow, int mask) {
        // For mask 6, 6 & 2 is 2, so retryUi.reason is kept; for mask 4 the result is 0 and the
        // reason argument is used.
        AsrErrorType newReason = (mask & 2) != 0 ? retryUi.reason : reason;
        // Mode, captured bytes, duration and expiry always come from retryUi; only reason and
        // canRetryNow can change.
        return new PendingVoiceRetryUi(retryUi.lanveVelMode, newReason, retryUi.capturedBytes, retryUi.durationMs, retryUi.expiresAtMs, canRetryNow);
    }

    /// Returns a string representation of this PendingVoiceRetryUi.
    public String toString() {
        return "PendingVoiceRetryUi(lanveVelMode=" + this.lanveVelMode + ", reason=" + this.reason + ", capturedBytes=" + this.capturedBytes + ", durationMs=" + this.durationMs + ", expiresAtMs=" + this.expiresAtMs + ", canRetryNow=" + this.canRetryNow + ")";
    }

    /// Returns an int hash code for this PendingVoiceRetryUi.
    public int hashCode() {
        int result = this.lanveVelMode.hashCode();
        result = result * 31 + this.reason.hashCode();
        result = result * 31 + Long.hashCode(this.capturedBytes);
        result = result * 31 + Long.hashCode(this.durationMs);
        result = result * 31 + Long.hashCode(this.expiresAtMs);
        return result * 31 + Boolean.hashCode(this.canRetryNow);
    }

    /// Returns true if [other] represents the same PendingVoiceRetryUi.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingVoiceRetryUi)) {
            return false;
        }
        PendingVoiceRetryUi that = (PendingVoiceRetryUi) other;
        // lanveVelMode and reason are compared with ==, so equality rests on the identity of those
        // values.
        return this.lanveVelMode == that.lanveVelMode && this.reason == that.reason && this.capturedBytes == that.capturedBytes && this.durationMs == that.durationMs && this.expiresAtMs == that.expiresAtMs && this.canRetryNow == that.canRetryNow;
    }
}
