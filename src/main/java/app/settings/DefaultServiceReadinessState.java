/*
 * Immutable value holding two RestoreStatus values, one for ASR and one for LLM, plus four
 * nullable boxed fields: an unlimited flag, consumed and remaining seconds, and an access expiry.
 * copyWithStatuses replaces only the two statuses, and equals, hashCode and toString cover all six
 * fields, so instances compare as plain values.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultServiceReadinessState {
    public final RestoreStatus asrStatus;
    public final RestoreStatus llmStatus;
    public final Boolean unlimited;
    public final Long consumedSeconds;
    public final Long remainingSeconds;
    public final Long accessValidUntil;

    public DefaultServiceReadinessState(RestoreStatus asrStatus, RestoreStatus llmStatus, Boolean unlimited, Long consumedSeconds, Long remainingSeconds, Long accessValidUntil) {
        this.asrStatus = asrStatus;
        this.llmStatus = llmStatus;
        this.unlimited = unlimited;
        this.consumedSeconds = consumedSeconds;
        this.remainingSeconds = remainingSeconds;
        this.accessValidUntil = accessValidUntil;
    }

    /**
     * Carries unlimited, consumedSeconds, remainingSeconds and accessValidUntil over from the
     * given state by reference and swaps in the two statuses; passing the state's own statuses
     * yields an object equal to it.
     */
    public static DefaultServiceReadinessState copyWithStatuses(DefaultServiceReadinessState state, RestoreStatus asrStatus, RestoreStatus llmStatus) {
        return new DefaultServiceReadinessState(asrStatus, llmStatus, state.unlimited, state.consumedSeconds, state.remainingSeconds, state.accessValidUntil);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultServiceReadinessState)) {
            return false;
        }
        DefaultServiceReadinessState other = (DefaultServiceReadinessState) o;
        RestoreStatus otherAsr = other.asrStatus;
        // Statuses are enum constants, so identity comparison is enough; the nullable fields go
        // through Intrinsics.areEqual, which treats two nulls as equal and null against a value as
        // unequal.
        if (this.asrStatus != otherAsr) {
            return false;
        }
        if (llmStatus != other.llmStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(unlimited, other.unlimited)) {
            return false;
        }
        if (!Intrinsics.areEqual(consumedSeconds, other.consumedSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(remainingSeconds, other.remainingSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(accessValidUntil, other.accessValidUntil)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields in declaration order with the multiplier 31. The two statuses are
        // dereferenced without a null check, so hashCode needs both non-null, while each null
        // boxed field contributes 0.
        int result = asrStatus.hashCode() * 31;
        int result1 = (llmStatus.hashCode() + result) * 31;
        Boolean unlimitedValue = this.unlimited;
        int result2 = (result1 + (unlimitedValue == null ? 0 : unlimitedValue.hashCode())) * 31;
        Long consumedValue = this.consumedSeconds;
        int result3 = (result2 + (consumedValue == null ? 0 : consumedValue.hashCode())) * 31;
        Long remainingValue = this.remainingSeconds;
        int result4 = (result3 + (remainingValue == null ? 0 : remainingValue.hashCode())) * 31;
        Long accessValue = this.accessValidUntil;
        return result4 + (accessValue != null ? accessValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DefaultServiceReadinessState(asr=" + asrStatus + ", llm=" + llmStatus + ", unlimited=" + unlimited + ", consumedSeconds=" + consumedSeconds
                + ", remainingSeconds=" + remainingSeconds + ", accessValidUntil=" + accessValidUntil + ")";
    }
}
