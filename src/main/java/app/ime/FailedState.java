/*
 * Pairs an optional session lease with a failure reason, and reports a fallback as always
 * available through its hash and text form.
 */
package app.ime;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState implements ImeState {
    public final TypingViewSessionLease session;
    public final SelectionFailure reason;

    public FailedState(TypingViewSessionLease session, SelectionFailure reason) {
        this.session = session;
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)) {
            return false;
        }
        FailedState failedState = (FailedState) obj;
        if (!Intrinsics.areEqual(this.session, failedState.session)) {
            return false;
        }
        // reason is compared by identity.
        return this.reason == failedState.reason;
    }

    public final int hashCode() {
        TypingViewSessionLease typingViewSessionLease = this.session;
        // The fixed true term stands for the fallbackAvailable flag that toString always prints as
        // true; a null session adds 0.
        return Boolean.hashCode(true) + ((this.reason.hashCode() + ((typingViewSessionLease == null ? 0 : typingViewSessionLease.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "Failed(session=" + this.session + ", reason=" + this.reason + ", fallbackAvailable=true)";
    }
}
