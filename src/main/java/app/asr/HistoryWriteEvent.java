/*
 * Immutable record of one history write. It holds a status, the session id, strings named as
 * hashes of the ASR and output text with their character counts, the session's mode and formatting
 * settings, whether text was inserted or copied as a fallback, and a reason and error class. The
 * constructor null-checks every String except status, asrHash and outputHash, which alone may be
 * null. equals, hashCode and toString all cover the same sixteen fields in declaration order, so
 * two events are equal only when every field matches.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryWriteEvent {
    /**
     * May be null; equals and hashCode handle it through null-safe paths.
     */
    public final String status;
    public final String sessionId;
    /**
     * Nullable like status and outputHash; the constructor does not check these three.
     */
    public final String asrHash;
    public final String outputHash;
    /**
     * Plain int counts with no range check; negative values are stored as given.
     */
    public final int asrChars;
    public final int outputChars;
    public final String sessionMode;
    public final String enhancementMode;
    public final String outputFormat;
    public final String promptStrategy;
    public final String cleanV3Policy;
    public final String runtimeProfile;
    /**
     * The two flags are independent, and nothing here stops both from being true.
     */
    public final boolean inserted;
    public final boolean copiedFallback;
    public final String reason;
    public final String errorClass;

    /**
     * Nine of the twelve String parameters are required. A null among them fails at its check
     * before any field is assigned.
     */
    public HistoryWriteEvent(String status, String sessionId, String asrHash,
                             String outputHash, int asrChars, int outputChars, String sessionMode,
                             String enhancementMode, String outputFormat, String promptStrategy,
                             String cleanV3Policy, String runtimeProfile, boolean inserted,
                             boolean copiedFallback, String reason, String errorClass) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionMode, "sessionMode");
        Intrinsics.checkNotNullParameter(enhancementMode, "enhancementMode");
        Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
        Intrinsics.checkNotNullParameter(promptStrategy, "promptStrategy");
        Intrinsics.checkNotNullParameter(cleanV3Policy, "cleanV3Policy");
        Intrinsics.checkNotNullParameter(runtimeProfile, "runtimeProfile");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(errorClass, "errorClass");
        this.status = status;
        this.sessionId = sessionId;
        this.asrHash = asrHash;
        this.outputHash = outputHash;
        this.asrChars = asrChars;
        this.outputChars = outputChars;
        this.sessionMode = sessionMode;
        this.enhancementMode = enhancementMode;
        this.outputFormat = outputFormat;
        this.promptStrategy = promptStrategy;
        this.cleanV3Policy = cleanV3Policy;
        this.runtimeProfile = runtimeProfile;
        this.inserted = inserted;
        this.copiedFallback = copiedFallback;
        this.reason = reason;
        this.errorClass = errorClass;
    }

    @Override
    public boolean equals(Object other) {
        // Reference equality returns early. Otherwise each field is compared in declaration order,
        // and the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryWriteEvent)) {
            return false;
        }
        HistoryWriteEvent that = (HistoryWriteEvent) other;
        // areEqual treats two nulls as equal, so two events with a null status and all other
        // fields matching are equal.
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.asrHash, that.asrHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputHash, that.outputHash)) {
            return false;
        }
        if (this.asrChars != that.asrChars) {
            return false;
        }
        if (this.outputChars != that.outputChars) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionMode, that.sessionMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enhancementMode, that.enhancementMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputFormat, that.outputFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promptStrategy, that.promptStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cleanV3Policy, that.cleanV3Policy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtimeProfile, that.runtimeProfile)) {
            return false;
        }
        if (this.inserted != that.inserted) {
            return false;
        }
        if (this.copiedFallback != that.copiedFallback) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorClass, that.errorClass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain starting from status, where a null in any of the three
        // nullable fields adds 0. For example, with a null status the first step gives 31 * 0 +
        // sessionId.hashCode(), so the session id alone seeds the result.
        int result = this.status == null ? 0 : this.status.hashCode();
        // Required fields are dereferenced directly, relying on the constructor's checks.
        result = 31 * result + this.sessionId.hashCode();
        result = 31 * result + (this.asrHash == null ? 0 : this.asrHash.hashCode());
        result = 31 * result + (this.outputHash == null ? 0 : this.outputHash.hashCode());
        result = 31 * result + Integer.hashCode(this.asrChars);
        result = 31 * result + Integer.hashCode(this.outputChars);
        result = 31 * result + this.sessionMode.hashCode();
        result = 31 * result + this.enhancementMode.hashCode();
        result = 31 * result + this.outputFormat.hashCode();
        result = 31 * result + this.promptStrategy.hashCode();
        result = 31 * result + this.cleanV3Policy.hashCode();
        result = 31 * result + this.runtimeProfile.hashCode();
        // Boolean.hashCode adds 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(this.inserted);
        result = 31 * result + Boolean.hashCode(this.copiedFallback);
        result = 31 * result + this.reason.hashCode();
        result = 31 * result + this.errorClass.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields, showing the nullable ones as "null" when absent.
        return "HistoryWriteEvent(status=" + this.status + ", sessionId=" + this.sessionId + ", asrHash=" + this.asrHash + ", outputHash=" + this.outputHash + ", asrChars=" + this.asrChars + ", outputChars=" + this.outputChars + ", sessionMode=" + this.sessionMode + ", enhancementMode=" + this.enhancementMode + ", outputFormat=" + this.outputFormat + ", promptStrategy=" + this.promptStrategy + ", cleanV3Policy=" + this.cleanV3Policy + ", runtimeProfile=" + this.runtimeProfile + ", inserted=" + this.inserted + ", copiedFallback=" + this.copiedFallback + ", reason=" + this.reason + ", errorClass=" + this.errorClass + ")";
    }
}
