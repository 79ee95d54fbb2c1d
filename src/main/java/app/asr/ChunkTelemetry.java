/*
 * Holds, for one chunk, the facts fixed when it was enqueued (index, tail flag, PCM size, reason,
 * time) plus six nullable results of the provider call. All fields are final, so a result is
 * recorded by building a new instance through copy. copy always carries the five enqueue fields
 * over and takes each result field from either the old instance or its own arguments, chosen by
 * mask bit. callDurationMs derives a duration once both call timestamps are present, and equals,
 * hashCode and toString cover all eleven fields.
 */
package app.asr;

import strings.StringUtils;
import hashing.HashHelper;
import hashing.HashUtils;

/** Per-chunk telemetry for one provider call. */
public final class ChunkTelemetry {
    public final Long callCompletedAtMs;
    public final Long callStartedAtMs;
    public final String enqueueReason;
    public final long enqueuedAtMs;
    public final String errorCategory;
    public final int idx;
    public final int pcmBytes;
    public final String swallowed;
    public final boolean tail;
    public final Integer textChars;
    public final Integer wavBytes;

    /**
     * Enqueue-time constructor: the six call-result fields start as null, so callDurationMs
     * returns null until copy supplies both timestamps.
     */
    public ChunkTelemetry(int idx, boolean tail, int pcmBytes, String enqueueReason, long enqueuedAtMs) {
        this(idx, tail, pcmBytes, enqueueReason, enqueuedAtMs, null, null, null, null, null, null);
    }

    /**
     * Every boxed or String argument after enqueuedAtMs may be null, meaning that result is not
     * known; enqueueReason is passed to D3.l_2.f before any field is set.
     */
    public ChunkTelemetry(int idx, boolean tail, int pcmBytes, String enqueueReason, long enqueuedAtMs, Integer wavBytes, Long callStartedAtMs, Long callCompletedAtMs, Integer textChars, String errorCategory, String swallowed) {
        D3.l_2.f(enqueueReason, "enqueueReason");
        this.idx = idx;
        this.tail = tail;
        this.pcmBytes = pcmBytes;
        this.enqueueReason = enqueueReason;
        this.enqueuedAtMs = enqueuedAtMs;
        this.wavBytes = wavBytes;
        this.callStartedAtMs = callStartedAtMs;
        this.callCompletedAtMs = callCompletedAtMs;
        this.textChars = textChars;
        this.errorCategory = errorCategory;
        this.swallowed = swallowed;
    }

    // Each set bit of mask (0x20 for wavBytes up to 0x400 for swallowed) keeps the field's current value.
    public static ChunkTelemetry copy(ChunkTelemetry telemetry, Integer wavBytes, Long callStartedAtMs, Long callCompletedAtMs, Integer textChars, String errorCategory, String swallowed, int mask) {
        // Example: mask 0x60 (0x20 | 0x40) keeps wavBytes and callStartedAtMs from telemetry and
        // takes the other four result fields from the arguments, even when those arguments are
        // null; mask 0 takes all six from the arguments.
        return new ChunkTelemetry(telemetry.idx, telemetry.tail, telemetry.pcmBytes, telemetry.enqueueReason, telemetry.enqueuedAtMs, (mask & 0x20) != 0 ? telemetry.wavBytes : wavBytes, (mask & 0x40) != 0 ? telemetry.callStartedAtMs : callStartedAtMs, (mask & 0x80) != 0 ? telemetry.callCompletedAtMs : callCompletedAtMs, (mask & 0x100) != 0 ? telemetry.textChars : textChars, (mask & 0x200) != 0 ? telemetry.errorCategory : errorCategory, (mask & 0x400) != 0 ? telemetry.swallowed : swallowed);
    }

    /**
     * Returns null when either timestamp is missing; otherwise passes completed minus started,
     * together with 0L, to F3.a_2.p, so started 1000 and completed 1250 hand it 250.
     */
    public final Long callDurationMs() {
        Long l = this.callStartedAtMs;
        if (l == null) {
            return null;
        }
        long jLongValue = l.longValue();
        Long l2 = this.callCompletedAtMs;
        if (l2 == null) {
            return null;
        }
        return F3.a_2.p(l2.longValue() - jLongValue, 0L);
    }

    /**
     * Compares all eleven fields, primitives with == and the rest through D3.l_2.a, returning
     * false at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChunkTelemetry)) {
            return false;
        }
        ChunkTelemetry chunkTelemetry = (ChunkTelemetry) obj;
        if (this.idx != chunkTelemetry.idx) {
            return false;
        }
        if (this.tail != chunkTelemetry.tail) {
            return false;
        }
        if (this.pcmBytes != chunkTelemetry.pcmBytes) {
            return false;
        }
        if (!D3.l_2.a(this.enqueueReason, chunkTelemetry.enqueueReason)) {
            return false;
        }
        if (this.enqueuedAtMs != chunkTelemetry.enqueuedAtMs) {
            return false;
        }
        if (!D3.l_2.a(this.wavBytes, chunkTelemetry.wavBytes)) {
            return false;
        }
        if (!D3.l_2.a(this.callStartedAtMs, chunkTelemetry.callStartedAtMs)) {
            return false;
        }
        if (!D3.l_2.a(this.callCompletedAtMs, chunkTelemetry.callCompletedAtMs)) {
            return false;
        }
        if (!D3.l_2.a(this.textChars, chunkTelemetry.textChars)) {
            return false;
        }
        if (!D3.l_2.a(this.errorCategory, chunkTelemetry.errorCategory)) {
            return false;
        }
        if (!D3.l_2.a(this.swallowed, chunkTelemetry.swallowed)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields into the hash in constructor order with multiplier 31; each nullable
        // result field adds 0 when null, keeping hashCode in line with equals over the same eleven
        // fields.
        int iC = HashHelper.hashBoolean(Integer.hashCode(this.idx) * 31, 31, this.tail);
        int iB = HashHelper.hashLong(StringUtils.hashString(HashUtils.hashInt(this.pcmBytes, iC, 31), 31, this.enqueueReason), 31, this.enqueuedAtMs);
        Integer num = this.wavBytes;
        int iHashCode = (iB + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.callStartedAtMs;
        int iHashCode2 = (iHashCode + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.callCompletedAtMs;
        int iHashCode3 = (iHashCode2 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Integer num2 = this.textChars;
        int iHashCode4 = (iHashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.errorCategory;
        int iHashCode5 = (iHashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.swallowed;
        return iHashCode5 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        // Renders every field as name=value in constructor order; null boxed results are appended
        // as the text null.
        StringBuilder sb = new StringBuilder("ChunkTelemetry(idx=");
        sb.append(this.idx);
        sb.append(", tail=");
        sb.append(this.tail);
        sb.append(", pcmBytes=");
        sb.append(this.pcmBytes);
        sb.append(", enqueueReason=");
        sb.append(this.enqueueReason);
        sb.append(", enqueuedAtMs=");
        sb.append(this.enqueuedAtMs);
        sb.append(", wavBytes=");
        sb.append(this.wavBytes);
        sb.append(", callStartedAtMs=");
        sb.append(this.callStartedAtMs);
        sb.append(", callCompletedAtMs=");
        sb.append(this.callCompletedAtMs);
        sb.append(", textChars=");
        sb.append(this.textChars);
        sb.append(", errorCategory=");
        sb.append(this.errorCategory);
        sb.append(", swallowed=");
        return StringUtils.finishToString(sb, this.swallowed, ")");
    }
}
