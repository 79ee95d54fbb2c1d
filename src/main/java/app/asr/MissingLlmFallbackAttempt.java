package app.asr;

/// Session id and retry generation of a missing LLM fallback attempt.
public final class MissingLlmFallbackAttempt {
    public final String sessionId;
    public final Long retryGeneration;

    /**
     * retryGeneration comes first in the parameters though sessionId is declared first; only
     * sessionId is passed to D3.l_2.f.
     */
    public MissingLlmFallbackAttempt(Long retryGeneration, String sessionId) {
        D3.l_2.f(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.retryGeneration = retryGeneration;
    }

    /// Returns a string representation of this MissingLlmFallbackAttempt.
    public String toString() {
        return "MissingLlmFallbackAttempt(sessionId=" + this.sessionId + ", retryGeneration=" + this.retryGeneration + ")";
    }

    /// Returns an int hash code for this MissingLlmFallbackAttempt.
    public int hashCode() {
        int result = this.sessionId.hashCode();
        Long longValue = this.retryGeneration;
        // A null retryGeneration contributes 0 to the hash.
        result = result * 31 + (longValue == null ? 0 : longValue.hashCode());
        return result;
    }

    /// Returns true if [other] represents the same MissingLlmFallbackAttempt.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingLlmFallbackAttempt)) {
            return false;
        }
        MissingLlmFallbackAttempt that = (MissingLlmFallbackAttempt) other;
        return D3.l_2.a(this.sessionId, that.sessionId) && D3.l_2.a(this.retryGeneration, that.retryGeneration);
    }
}
