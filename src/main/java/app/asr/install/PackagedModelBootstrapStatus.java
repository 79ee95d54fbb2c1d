/*
 * Pairs a bootstrap outcome with a diagnostic code string. DIAGNOSTIC_CODES lists the known codes:
 * one general failure code and others for metadata, root, staging cleanup, existing target, asset,
 * atomic move and target verification. The constructor only rejects a null code. Equality and
 * hashing use both fields.
 */
package app.asr.install;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class PackagedModelBootstrapStatus {
    /**
     * Nine strings, each prefixed packaged_model_bootstrap_, collected into a Set.
     */
    public static final Set DIAGNOSTIC_CODES = collections.ArrayFactory.toSet(new String[]{"packaged_model_bootstrap_failed", "packaged_model_bootstrap_metadata_unavailable", "packaged_model_bootstrap_metadata_conflict", "packaged_model_bootstrap_root_unavailable", "packaged_model_bootstrap_staging_cleanup_failed", "packaged_model_bootstrap_existing_target_invalid", "packaged_model_bootstrap_asset_invalid", "packaged_model_bootstrap_atomic_move_failed", "packaged_model_bootstrap_target_verification_failed"});
    public final String diagnosticCode;
    public final PackagedModelBootstrapState state;

    public PackagedModelBootstrapStatus(PackagedModelBootstrapState packagedModelBootstrapState, String str) {
        Intrinsics.checkNotNullParameter(str, "diagnosticCode");
        this.state = packagedModelBootstrapState;
        this.diagnosticCode = str;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PackagedModelBootstrapStatus)) {
            return false;
        }
        PackagedModelBootstrapStatus lanveVelPackagedModelBootstrapStatus = (PackagedModelBootstrapStatus) object;
        if (this.state != lanveVelPackagedModelBootstrapStatus.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosticCode, lanveVelPackagedModelBootstrapStatus.diagnosticCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equals 31 times the state hash plus the code hash. Enum hashCode is identity-based, so
        // this value can differ between runs and is not fit for persisting.
        return this.diagnosticCode.hashCode() + (this.state.hashCode() * 31);
    }

    public String toString() {
        // Prints LanveVelPackagedModelBootstrapStatus rather than the class name, so search logs
        // for that text.
        return "LanveVelPackagedModelBootstrapStatus(state=" + this.state + ", diagnosticCode=" + this.diagnosticCode + ")";
    }
}
