/*
 * Value type that pairs a PrivateEvalState with a diagnostic code, compared and hashed on both
 * fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class LanveVelPrivateEvalStatus {
    public final PrivateEvalState state;
    public final String diagnosticCode;

    public LanveVelPrivateEvalStatus(PrivateEvalState privateEvalState) {
        this.state = privateEvalState;
        // The only constructor fixes diagnosticCode to the same literal, so two instances are
        // equal exactly when their states match.
        this.diagnosticCode = "";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanveVelPrivateEvalStatus)) {
            return false;
        }
        LanveVelPrivateEvalStatus lanveVelPrivateEvalStatus = (LanveVelPrivateEvalStatus) obj;
        // state is compared by reference.
        if (this.state != lanveVelPrivateEvalStatus.state) {
            return false;
        }
        return Intrinsics.areEqual(this.diagnosticCode, lanveVelPrivateEvalStatus.diagnosticCode);
    }

    public final int hashCode() {
        // Every instance built here has the same diagnosticCode, so the hash varies only with
        // state.
        return this.diagnosticCode.hashCode() + (this.state.hashCode() * 31);
    }

    public final String toString() {
        return "LanveVelPrivateEvalStatus(state=" + this.state + ", diagnosticCode=" + this.diagnosticCode + ")";
    }
}
