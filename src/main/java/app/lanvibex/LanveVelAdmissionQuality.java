/*
 * Groups what an admission result is judged on: transcript score, context decision, language, an
 * audio duration and a required-term count. missingTerms turns the context decision into a list,
 * and equals, hashCode and toString cover all five fields.
 */
package app.lanvibex;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;

import java.util.List;

public final class LanveVelAdmissionQuality {
    public final LanveVelTranscriptScore transcriptScore;
    public final AsrContextDecision contextDecision;
    public final SpeechLanguage language;
    public final long audioDurationMs;
    public final int requiredTermCount;

    public LanveVelAdmissionQuality(LanveVelTranscriptScore lanveVelTranscriptScore, AsrContextDecision asrContextDecision, SpeechLanguage speechLanguage, long j, int i) {
        this.transcriptScore = lanveVelTranscriptScore;
        this.contextDecision = asrContextDecision;
        this.language = speechLanguage;
        this.audioDurationMs = j;
        this.requiredTermCount = i;
    }

    /**
     * Returns an empty list for NoContextDecision. For FallbackNoCommit it returns that object's
     * own list, not a copy, so later changes show through. Any other AsrContextDecision throws
     * F1.v_2.
     */
    public final List missingTerms() {
        List missingTerms;
        NoContextDecision noContextDecision = NoContextDecision.INSTANCE;
        AsrContextDecision asrContextDecision = this.contextDecision;
        // A null contextDecision throws NullPointerException here.
        if (asrContextDecision.equals(noContextDecision)) {
            missingTerms = EmptyList.INSTANCE;
        } else {
            if (!(asrContextDecision instanceof FallbackNoCommit)) {
                throw new F1.v_2(0);
            }
            missingTerms = ((FallbackNoCommit) asrContextDecision).missingTerms;
        }
        return missingTerms;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanveVelAdmissionQuality)) {
            return false;
        }
        LanveVelAdmissionQuality lanveVelAdmissionQuality = (LanveVelAdmissionQuality) obj;
        // Score and context decision use the null-tolerant areEqual, while language is an enum
        // compared by identity.
        if (!Intrinsics.areEqual(this.transcriptScore, lanveVelAdmissionQuality.transcriptScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextDecision, lanveVelAdmissionQuality.contextDecision)) {
            return false;
        }
        if (this.language != lanveVelAdmissionQuality.language) {
            return false;
        }
        if (this.audioDurationMs != lanveVelAdmissionQuality.audioDurationMs) {
            return false;
        }
        return this.requiredTermCount == lanveVelAdmissionQuality.requiredTermCount;
    }

    public final int hashCode() {
        // Unlike equals, this calls hashCode on the score, context decision and language directly,
        // so all three must be non-null. The duration is folded in by HashHelper.mixLong, and the
        // term count is added last without a further multiply by 31.
        return Integer.hashCode(this.requiredTermCount) + HashHelper.mixLong((this.language.hashCode() + ((this.contextDecision.hashCode() + (this.transcriptScore.hashCode() * 31)) * 31)) * 31, 31, this.audioDurationMs);
    }

    public final String toString() {
        return "LanveVelAdmissionQuality(transcriptScore=" + this.transcriptScore + ", contextDecision=" + this.contextDecision + ", language=" + this.language + ", audioDurationMs=" + this.audioDurationMs + ", requiredTermCount=" + this.requiredTermCount + ")";
    }
}
