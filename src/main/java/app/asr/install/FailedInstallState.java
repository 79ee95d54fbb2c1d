/*
 * Install state for a failed attempt, holding a non-null message and the non-null Throwable behind
 * it. Equality needs both the messages and the causes to be equal.
 */
package app.asr.install;

import kotlin.jvm.internal.Intrinsics;

public final class FailedInstallState implements ModelInstallState {
    public final Throwable cause;
    public final String error;

    public FailedInstallState(String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "error");
        Intrinsics.checkNotNullParameter(th, "cause");
        this.error = str;
        this.cause = th;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FailedInstallState)) {
            return false;
        }
        var archiveFile = this.error;
        var artifact = ((FailedInstallState) object).error;
        if (!Intrinsics.areEqual(archiveFile, artifact)) {
            return false;
        }
        // Throwable does not override equals. Unless a subclass does, two failures with the same
        // message but separate exception objects are not equal.
        if (!Intrinsics.areEqual(this.cause, ((FailedInstallState) object).cause)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equals 31 times the message hash plus the cause hash, using the same two fields as
        // equals.
        return this.cause.hashCode() + (this.error.hashCode() * 31);
    }

    public String toString() {
        return "Failed(error=" + this.error + ", cause=" + this.cause + ")";
    }
}
