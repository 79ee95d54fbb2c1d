/*
 * Immutable value pairing a learning on/off flag with a clear-request timestamp in milliseconds.
 * Equality and hashing both use exactly these two fields, so instances built from the same pair
 * compare equal and hash alike.
 */
package app.keyboard.ui;

public final class AdaptiveSettings {
    public final boolean learningEnabled;
    public final long clearRequestedAtMs;

    /**
     * Arguments come timestamp first, then flag, which is the reverse of the field order, so
     * callers must not swap them.
     */
    public AdaptiveSettings(long clearRequestedAtMs, boolean learningEnabled) {
        this.learningEnabled = learningEnabled;
        this.clearRequestedAtMs = clearRequestedAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdaptiveSettings)) {
            return false;
        }
        AdaptiveSettings that = (AdaptiveSettings) other;
        return this.learningEnabled == that.learningEnabled && this.clearRequestedAtMs == that.clearRequestedAtMs;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 scheme; for example, learningEnabled true gives Boolean
        // hash 1231, so the result is 1231 * 31 plus the long hash of the timestamp.
        return (Boolean.hashCode(this.learningEnabled) * 31) + Long.hashCode(this.clearRequestedAtMs);
    }

    @Override
    public final String toString() {
        return "FullKeyboardDogfoodAdaptiveSettings(learningEnabled=" + this.learningEnabled + ", clearRequestedAtMs=" + this.clearRequestedAtMs + ")";
    }
}
