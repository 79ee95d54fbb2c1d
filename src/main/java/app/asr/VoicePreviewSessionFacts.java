/*
 * Immutable facts about a voice preview session: its SessionMode, the isPasswordTarget flag, the
 * session id and the cloudMessage flag. Equality, hashing and the text form use all four fields.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import hashing.HashHelper;
import app.asr.SessionMode;

public final class VoicePreviewSessionFacts {
    public final SessionMode sessionMode;
    public final boolean isPasswordTarget;
    public final String sessionId;
    public final boolean cloudMessage;

    /**
     * sessionMode and sessionId are null-checked and throw at once if null; the two flags take any
     * value.
     */
    public VoicePreviewSessionFacts(SessionMode sessionMode, boolean z, String str, boolean z2) {
        Intrinsics.checkNotNullParameter(sessionMode, "sessionMode");
        Intrinsics.checkNotNullParameter(str, "sessionId");
        this.sessionMode = sessionMode;
        this.isPasswordTarget = z;
        this.sessionId = str;
        this.cloudMessage = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoicePreviewSessionFacts)) {
            return false;
        }
        VoicePreviewSessionFacts otherSessionFacts = (VoicePreviewSessionFacts) obj;
        // sessionMode is compared by reference, and the same object's hashCode feeds the hash
        // below.
        if (this.sessionMode != otherSessionFacts.sessionMode) {
            return false;
        }
        if (this.isPasswordTarget != otherSessionFacts.isPasswordTarget) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, otherSessionFacts.sessionId)) {
            return false;
        }
        return this.cloudMessage == otherSessionFacts.cloudMessage;
    }

    @Override
    public final int hashCode() {
        // The four fields are folded with multiplier 31 in declaration order, from sessionMode to
        // cloudMessage, so facts that are equal give equal hashes.
        return Boolean.hashCode(this.cloudMessage) + StringUtils.mixStringHash(HashHelper.mixBooleanHash(this.sessionMode.hashCode() * 31, 31, this.isPasswordTarget), 31, this.sessionId);
    }

    @Override
    public final String toString() {
        // Example: a password target with id s1 and no cloud message prints isPasswordTarget=true,
        // sessionId=s1, cloudMessage=false after the mode.
        return "VoicePreviewSessionFacts(sessionMode=" + this.sessionMode + ", isPasswordTarget=" + this.isPasswordTarget + ", sessionId=" + this.sessionId + ", cloudMessage=" + this.cloudMessage + ")";
    }
}
