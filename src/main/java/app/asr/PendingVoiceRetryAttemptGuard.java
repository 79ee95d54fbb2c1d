package app.asr;

/**
 * Two guards are equal exactly when their generations are equal.
 */
public final class PendingVoiceRetryAttemptGuard {
    public final long generation;

    public PendingVoiceRetryAttemptGuard(long generation) {
        this.generation = generation;
    }

    /// Returns a string representation of this PendingVoiceRetryAttemptGuard.
    public String toString() {
        return "PendingVoiceRetryAttemptGuard(generation=" + this.generation + ")";
    }

    /// Returns an int hash code for this PendingVoiceRetryAttemptGuard.
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits; generation 1 hashes to 1.
        return Long.hashCode(this.generation);
    }

    /// Returns true if [other] represents the same PendingVoiceRetryAttemptGuard.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingVoiceRetryAttemptGuard)) {
            return false;
        }
        PendingVoiceRetryAttemptGuard that = (PendingVoiceRetryAttemptGuard) other;
        return this.generation == that.generation;
    }
}
