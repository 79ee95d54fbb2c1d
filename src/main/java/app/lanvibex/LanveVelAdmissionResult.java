/*
 * Final outcome of transcript admission: the decision, the transcript text, the quality record, an
 * optional reason and optional diagnostic code and detail. Equality compares all six fields, enums
 * by identity and the rest with null-tolerant checks, and hashCode uses the same six.
 */
package app.lanvibex;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LanveVelAdmissionResult {
    public final AsrDecision decision;
    public final String transcript;
    public final LanveVelAdmissionQuality quality;
    public final AdmissionReason reason;
    public final String diagnosticCode;
    public final String diagnosticDetail;

    public LanveVelAdmissionResult(AsrDecision asrDecision, String str, LanveVelAdmissionQuality lanveVelAdmissionQuality, AdmissionReason admissionReason, String str2, String str3) {
        this.decision = asrDecision;
        this.transcript = str;
        this.quality = lanveVelAdmissionQuality;
        this.reason = admissionReason;
        this.diagnosticCode = str2;
        this.diagnosticDetail = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanveVelAdmissionResult)) {
            return false;
        }
        LanveVelAdmissionResult lanveVelAdmissionResult = (LanveVelAdmissionResult) obj;
        if (this.decision != lanveVelAdmissionResult.decision) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transcript, lanveVelAdmissionResult.transcript)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quality, lanveVelAdmissionResult.quality)) {
            return false;
        }
        if (this.reason != lanveVelAdmissionResult.reason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosticCode, lanveVelAdmissionResult.diagnosticCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.diagnosticDetail, lanveVelAdmissionResult.diagnosticDetail);
    }

    public final int hashCode() {
        // decision and quality are dereferenced for hashing, so both must be non-null, and the
        // transcript goes through StringUtils.mixString.
        int mixString = StringUtils.mixString(this.decision.hashCode() * 31, 31, this.transcript);
        int hashCode = (this.quality.hashCode() + mixString) * 31;
        AdmissionReason admissionReason = this.reason;
        // reason, diagnosticCode and diagnosticDetail each add 0 when null. The running sum is
        // multiplied by 31 before every field except the last.
        int hashCode2 = (hashCode + (admissionReason == null ? 0 : admissionReason.hashCode())) * 31;
        String str = this.diagnosticCode;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.diagnosticDetail;
        return hashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // The output includes the full transcript text.
        return "LanveVelAdmissionResult(decision=" + this.decision + ", transcript=" + this.transcript + ", quality=" + this.quality + ", reason=" + this.reason + ", diagnosticCode=" + this.diagnosticCode + ", diagnosticDetail=" + this.diagnosticDetail + ")";
    }
}
