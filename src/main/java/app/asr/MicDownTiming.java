/*
 * Value object holding two millisecond timestamps, the press time and the time feedback was
 * requested. Equality and hashing use both fields.
 */
package app.asr;

public final class MicDownTiming {

    public final long downAtMs;
    public final long feedbackCalledAtMs;

    public MicDownTiming(long downAtMs, long feedbackCalledAtMs) {
        this.downAtMs = downAtMs;
        this.feedbackCalledAtMs = feedbackCalledAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MicDownTiming)) return false;
        MicDownTiming timing = (MicDownTiming) other;
        if (this.downAtMs != timing.downAtMs) return false;
        return this.feedbackCalledAtMs == timing.feedbackCalledAtMs;
    }

    @Override
    public final int hashCode() {
        // Example: downAtMs 2 and feedbackCalledAtMs 5 hash to 5 + 2*31 = 67, because
        // Long.hashCode of a small non-negative long is the value itself.
        return Long.hashCode(this.feedbackCalledAtMs) + Long.hashCode(this.downAtMs) * 31;
    }

    @Override
    public final String toString() {
        return "MicDownTiming(downAtMs=" + this.downAtMs + ", feedbackCalledAtMs=" + this.feedbackCalledAtMs + ")";
    }
}
