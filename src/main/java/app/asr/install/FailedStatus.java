/*
 * Model status for a failure, carrying only a diagnostic code. Equality and hashing use that code
 * alone.
 */
package app.asr.install;

import format.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FailedStatus implements ModelStatus {
    public final String diagnosticCode;

    public FailedStatus(String str) {

        this.diagnosticCode = str;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FailedStatus)) {
            return false;
        }
        FailedStatus failedStatus = (FailedStatus) object;
        if (!Intrinsics.areEqual(this.diagnosticCode, failedStatus.diagnosticCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences the code, so an instance built with a null code throws here.
        return this.diagnosticCode.hashCode();
    }

    /**
     * Output starts with "Failed(", as FailedInstallState's does, so log text alone does not show
     * which of the two types printed it.
     */
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("Failed(diagnosticCode="), this.diagnosticCode, ")");
    }
}
