/*
 * Immutable record of one terminal decode outcome: the recognised text, a chunk count, several
 * millisecond durations, a completion time doneAtMs, an optional VoicePreviewLanding and a
 * tailSilent flag. Equality checks every field in declaration order and returns false at the first
 * mismatch. hashCode and toString cover the same ten fields, so equal results hash alike and print
 * alike.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;
import hashing.HashUtils;

public final class TerminalResult {
    public final String text;
    public final int chunks;
    public final long decodeMs;
    public final long queueMs;
    public final long postProcessMs;
    public final long stopToResultMs;
    public final long audioMs;
    public final long doneAtMs;
    public final VoicePreviewLanding landing;
    public final boolean tailSilent;

    /**
     * After text the parameters map in order to chunks, decodeMs, queueMs, postProcessMs,
     * stopToResultMs, audioMs and doneAtMs, then landing and tailSilent. Only text is
     * null-checked, throwing at once if null; landing may be null and the numbers take any value.
     */
    public TerminalResult(String text, int i, long j, long j2, long j3, long j4, long j5, long j6, VoicePreviewLanding voicePreviewLanding, boolean z) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.chunks = i;
        this.decodeMs = j;
        this.queueMs = j2;
        this.postProcessMs = j3;
        this.stopToResultMs = j4;
        this.audioMs = j5;
        this.doneAtMs = j6;
        this.landing = voicePreviewLanding;
        this.tailSilent = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalResult)) {
            return false;
        }
        TerminalResult terminalResult = (TerminalResult) obj;
        String str = terminalResult.text;
        String text = this.text;
        // Text is compared first. Since the constructor rejects null text, areEqual here amounts
        // to String.equals.
        if (!Intrinsics.areEqual(text, str)) {
            return false;
        }
        if (this.chunks != terminalResult.chunks) {
            return false;
        }
        if (this.decodeMs != terminalResult.decodeMs) {
            return false;
        }
        if (this.queueMs != terminalResult.queueMs) {
            return false;
        }
        if (this.postProcessMs != terminalResult.postProcessMs) {
            return false;
        }
        if (this.stopToResultMs != terminalResult.stopToResultMs) {
            return false;
        }
        if (this.audioMs != terminalResult.audioMs) {
            return false;
        }
        if (this.doneAtMs != terminalResult.doneAtMs) {
            return false;
        }
        // landing may be null on either side. Two nulls count as equal; otherwise landing's own
        // equals decides.
        if (!Intrinsics.areEqual(this.landing, terminalResult.landing)) {
            return false;
        }
        return this.tailSilent == terminalResult.tailSilent;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in declaration order, starting from text.
        // A null landing hashes as 0, as equals compares landing with a null-safe check.
        return Boolean.hashCode(this.tailSilent) + (((this.landing == null ? 0 : this.landing.hashCode()) + HashHelper.mixLongHash(HashHelper.mixLongHash(HashHelper.mixLongHash(HashHelper.mixLongHash(HashHelper.mixLongHash(HashHelper.mixLongHash(HashUtils.mixIntHash(this.chunks, this.text.hashCode() * 31, 31), 31, this.decodeMs), 31, this.queueMs), 31, this.postProcessMs), 31, this.stopToResultMs), 31, this.audioMs), 31, this.doneAtMs)) * 31);
    }

    @Override
    public final String toString() {
        // Each field is appended in declaration order after its name= label, the same order equals
        // and hashCode use.
        StringBuilder stringBuilder = new StringBuilder("TerminalResult(text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", chunks=");
        stringBuilder.append(this.chunks);
        stringBuilder.append(", decodeMs=");
        stringBuilder.append(this.decodeMs);
        stringBuilder.append(", queueMs=");
        stringBuilder.append(this.queueMs);
        stringBuilder.append(", postProcessMs=");
        stringBuilder.append(this.postProcessMs);
        stringBuilder.append(", stopToResultMs=");
        stringBuilder.append(this.stopToResultMs);
        stringBuilder.append(", audioMs=");
        stringBuilder.append(this.audioMs);
        stringBuilder.append(", doneAtMs=");
        stringBuilder.append(this.doneAtMs);
        stringBuilder.append(", landing=");
        stringBuilder.append(this.landing);
        stringBuilder.append(", tailSilent=");
        return HashHelper.finishWithBoolean(stringBuilder, this.tailSilent, ")");
    }
}
