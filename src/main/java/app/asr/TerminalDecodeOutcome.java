/*
 * Immutable result of one terminal decode: the session id, a landing that may be null, a chunk
 * count and decodeMs, with value equality over all four fields.
 */
package app.asr;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TerminalDecodeOutcome {
    public final String sessionId;
    public final VoicePreviewLanding landing;
    public final int chunks;
    public final long decodeMs;

    public TerminalDecodeOutcome(String sessionId, VoicePreviewLanding landing, int chunks, long decodeMs) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.landing = landing;
        this.chunks = chunks;
        this.decodeMs = decodeMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalDecodeOutcome)) {
            return false;
        }
        TerminalDecodeOutcome that = (TerminalDecodeOutcome) other;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId) || !Intrinsics.areEqual(this.landing, that.landing) || this.chunks != that.chunks || this.decodeMs != that.decodeMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds the hash from sessionId.hashCode() * 31 plus the landing hash (0 for a null
        // landing), then folds in chunks with multiplier 31.
        int partial = HashUtils.hashStep(this.chunks, ((this.landing == null ? 0 : this.landing.hashCode()) + (this.sessionId.hashCode() * 31)) * 31, 31);
        // Long.hashCode xors the upper and lower 32 bits, so a small value such as 250 contributes
        // 250.
        return Long.hashCode(this.decodeMs) + partial;
    }

    public final String toString() {
        return "TerminalDecodeOutcome(sessionId=" + this.sessionId + ", landing=" + this.landing + ", chunks=" + this.chunks + ", decodeMs=" + this.decodeMs + ")";
    }
}
