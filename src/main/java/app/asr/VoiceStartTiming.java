/*
 * Records when a voice session start was requested, an optional mic-down timing, and three phase
 * timestamps that begin null and are set later through mutable fields. equals, hashCode and
 * toString cover all six fields, including the mutable ones.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;

public final class VoiceStartTiming {
    public final String sessionId;
    public final long requestAtMs;
    public final MicDownTiming micDown;
    /**
     * Null until the phase is reached; callers fill these in after construction.
     */
    public Long preflightStartedAtMs;
    public Long preflightDoneAtMs;
    public Long listeningAtMs;

    public VoiceStartTiming(String sessionId, long requestAtMs, MicDownTiming micDown) {
        this.sessionId = sessionId;
        this.requestAtMs = requestAtMs;
        this.micDown = micDown;
        this.preflightStartedAtMs = null;
        this.preflightDoneAtMs = null;
        this.listeningAtMs = null;
    }

    /**
     * Because the mutable timestamps take part in equality, two timings that match now may differ
     * after one is updated.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceStartTiming)) {
            return false;
        }
        VoiceStartTiming that = (VoiceStartTiming) other;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        if (this.requestAtMs != that.requestAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.micDown, that.micDown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preflightStartedAtMs, that.preflightStartedAtMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preflightDoneAtMs, that.preflightDoneAtMs)) {
            return false;
        }
        return Intrinsics.areEqual(this.listeningAtMs, that.listeningAtMs);
    }

    /**
     * Setting a timestamp changes the hash, so an instance should not be mutated while it is a key
     * in a hash-based collection. Null fields add 0; sessionId is dereferenced, so it must be
     * non-null.
     */
    public final int hashCode() {
        int base = HashHelper.combineLong(this.sessionId.hashCode() * 31, 31, this.requestAtMs);
        MicDownTiming micDownTiming = this.micDown;
        int hashCode = (base + (micDownTiming == null ? 0 : micDownTiming.hashCode())) * 31;
        Long preflightStarted = this.preflightStartedAtMs;
        int withStarted = (hashCode + (preflightStarted == null ? 0 : preflightStarted.hashCode())) * 31;
        Long preflightDone = this.preflightDoneAtMs;
        int withDone = (withStarted + (preflightDone == null ? 0 : preflightDone.hashCode())) * 31;
        Long listening = this.listeningAtMs;
        // The last field is added without a further * 31, so when listeningAtMs is null the result
        // equals withDone.
        return withDone + (listening != null ? listening.hashCode() : 0);
    }

    /**
     * The three timestamps print as null until set.
     */
    public final String toString() {
        Long preflightStarted = this.preflightStartedAtMs;
        Long preflightDone = this.preflightDoneAtMs;
        Long listening = this.listeningAtMs;
        StringBuilder sb = new StringBuilder("VoiceStartTiming(sessionId=");
        sb.append(this.sessionId);
        sb.append(", requestAtMs=");
        sb.append(this.requestAtMs);
        sb.append(", micDown=");
        sb.append(this.micDown);
        sb.append(", preflightStartedAtMs=");
        sb.append(preflightStarted);
        sb.append(", preflightDoneAtMs=");
        sb.append(preflightDone);
        sb.append(", listeningAtMs=");
        sb.append(listening);
        sb.append(")");
        return sb.toString();
    }
}
