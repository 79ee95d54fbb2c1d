/*
 * Immutable alert state holding a count of consecutive failures and the latest failure reason,
 * with value equality over both fields.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;

public final class LlmFailureAlertUi {
    public final int consecutiveFailures;
    public final String latestReason;

    /**
     * Parameters take the reason first and the count second, the reverse of the field order.
     * Swapping them in a call does not compile, because the types differ.
     */
    public LlmFailureAlertUi(String latestReason, int consecutiveFailures) {
        Intrinsics.checkNotNullParameter(latestReason, "latestReason");
        this.consecutiveFailures = consecutiveFailures;
        this.latestReason = latestReason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LlmFailureAlertUi)) {
            return false;
        }
        LlmFailureAlertUi that = (LlmFailureAlertUi) other;
        if (!(this.consecutiveFailures == that.consecutiveFailures && Intrinsics.areEqual(this.latestReason, that.latestReason))) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adds the count times 31 to the reason's hash; for example, a count of 2 adds 62.
        return this.latestReason.hashCode() + (Integer.hashCode(this.consecutiveFailures) * 31);
    }

    public final String toString() {
        return "LlmFailureAlertUi(consecutiveFailures=" + this.consecutiveFailures + ", latestReason=" + this.latestReason + ")";
    }
}
