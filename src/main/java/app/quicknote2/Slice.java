/*
 * Immutable record of a start–end span with a reason string and a voicedMs count, compared and
 * hashed on all four fields.
 */
package app.quicknote2;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class Slice {

    public final long start;
    public final long end;
    public final String reason;
    public final long voicedMs;

    /**
     * Arguments arrive as start, end, voicedMs, reason, so voicedMs comes before reason, unlike
     * the field and toString order. Swapping the two trailing longs at a call site still compiles.
     */
    public Slice(long j, long j2, long j3, String str) {
        start = j;
        end = j2;
        reason = str;
        voicedMs = j3;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        equal = true;
        if (this == other) {
            return equal;
        }
        if (!(other instanceof Slice)) {
            return false;
        }
        Slice slice = (Slice) other;
        if (start != slice.start) {
            return false;
        }
        if (end != slice.end) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, slice.reason)) {
            return false;
        }
        if (voicedMs != slice.voicedMs) {
            return false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Folds start, end and reason in that order, then adds the hash of voicedMs. These are the
        // same fields equals compares, so equal slices hash alike.
        int c = StringUtils.hashWithString(HashHelper.hashWithLong(Long.hashCode(start) * 31, 31, end), 31, reason);
        return Long.hashCode(voicedMs) + c;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Slice(start=");
        stringBuilder.append(start);
        stringBuilder.append(", end=");
        stringBuilder.append(end);
        stringBuilder.append(", reason=");
        stringBuilder.append(reason);
        stringBuilder.append(", voicedMs=");
        stringBuilder.append(voicedMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
