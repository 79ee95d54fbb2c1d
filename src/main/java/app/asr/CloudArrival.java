/*
 * Immutable pair of a text and a millisecond timestamp atMs, compared, hashed and printed by both
 * fields.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;

public final class CloudArrival {
    public final String text;
    public final long atMs;

    /**
     * The timestamp comes first and the text second. A null text throws at once through the Kotlin
     * null check, so text is never null afterwards.
     */
    public CloudArrival(long j, String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
        this.atMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudArrival)) {
            return false;
        }
        CloudArrival cloudArrival = (CloudArrival) obj;
        String str = cloudArrival.text;
        String str2 = this.text;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        long j = this.atMs;
        return j == cloudArrival.atMs;
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        // Text hash times 31 plus the atMs hash; both fields that equals checks take part, so
        // equal arrivals hash alike.
        return Long.hashCode(this.atMs) + str.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "CloudArrival(text=" + this.text + ", atMs=" + this.atMs + ")";
    }
}
