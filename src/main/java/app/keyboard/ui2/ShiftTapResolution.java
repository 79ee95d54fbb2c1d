/*
 * Immutable value pairing a LockState with an optional last-tap time in milliseconds, with value
 * equality, hashing and a readable string built from both fields.
 */
package app.keyboard.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ShiftTapResolution {
    public final Long lastTapMillis;
    public final LockState shiftState;

    public ShiftTapResolution(LockState shiftState, Long lastTapMillis) {
        this.shiftState = shiftState;
        this.lastTapMillis = lastTapMillis;
    }

    /**
     * Two results are equal only when their shift states are the same reference and their tap
     * times are both null or equal Long values.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftTapResolution)) {
            return false;
        }
        ShiftTapResolution shiftTapResolution = (ShiftTapResolution) obj;
        if (this.shiftState != shiftTapResolution.shiftState) {
            return false;
        }
        return Intrinsics.areEqual(this.lastTapMillis, shiftTapResolution.lastTapMillis);
    }

    public final int hashCode() {
        // Multiplies the state hash by 31 and adds the tap time's hash, counting a null tap time
        // as 0; shiftState is dereferenced directly, so it must not be null when hashing.
        int hashCode = this.shiftState.hashCode() * 31;
        Long lastTap = this.lastTapMillis;
        return hashCode + (lastTap == null ? 0 : lastTap.hashCode());
    }

    public final String toString() {
        return "ShiftTapResolution(shiftState=" + this.shiftState + ", lastTapMillis=" + this.lastTapMillis + ")";
    }
}
