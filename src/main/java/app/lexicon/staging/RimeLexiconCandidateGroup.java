/*
 * Groups candidates under a pack id, together with an integer priority and the CandidateOrigin
 * that the group declares. packId and candidates are null-checked on construction. Equality and
 * hashing cover all four fields.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;
import app.ime.CandidateOrigin;

import java.util.List;

public final class RimeLexiconCandidateGroup {
    public final List candidates;
    public final CandidateOrigin declaredSource;
    public final String packId;
    public final int priority;

    public RimeLexiconCandidateGroup(String str, int i, CandidateOrigin candidateOrigin, List list) {
        Intrinsics.checkNotNullParameter(str, "packId");
        Intrinsics.checkNotNullParameter(list, "candidates");
        this.packId = str;
        this.priority = i;
        this.declaredSource = candidateOrigin;
        this.candidates = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RimeLexiconCandidateGroup) {
            RimeLexiconCandidateGroup rimeLexiconCandidateGroup = (RimeLexiconCandidateGroup) obj;
            // declaredSource is compared by identity and the candidate lists by their own equals,
            // so both element order and element equality count.
            if (Intrinsics.areEqual(this.packId, rimeLexiconCandidateGroup.packId) && this.priority == rimeLexiconCandidateGroup.priority && this.declaredSource == rimeLexiconCandidateGroup.declaredSource && Intrinsics.areEqual(this.candidates, rimeLexiconCandidateGroup.candidates)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Hash order is packId, priority, declaredSource, then candidates, with each step scaled
        // by 31.
        return this.candidates.hashCode() + ((this.declaredSource.hashCode() + HashUtils.combine(this.priority, this.packId.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        return "RimeLexiconCandidateGroup(packId=" + this.packId + ", priority=" + this.priority + ", declaredSource=" + this.declaredSource + ", candidates=" + this.candidates + ")";
    }
}
