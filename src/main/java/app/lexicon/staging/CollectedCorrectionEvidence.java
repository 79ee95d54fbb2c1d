/*
 * Immutable record of the correction evidence gathered for one suggestion pass. It holds a start
 * time in nanoseconds, an optional failure, the corrections, repair-variant and repaired lists, an
 * optional sentence-level repair candidate, a flag for raw input that could not be segmented, and
 * an insertion index. equals, hashCode and toString cover all eight fields. The static method a
 * builds a copy that replaces the corrections, the repaired list and the sentence repair and
 * carries the other five fields over unchanged.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingCandidate;
import hashing.HashHelper;

import java.util.List;

public final class CollectedCorrectionEvidence {
    /**
     * Compared exactly in equals, so two records with the same content but different start times
     * are unequal.
     */
    public final long startedNanos;
    /**
     * May be null; equals uses areEqual, and hashCode counts a null failure as 0.
     */
    public final Throwable failure;

    public final List corrections;

    public final List repairVariants;
    public final List repaired;
    public final TypingCandidate sentenceRepair;
    public final boolean rawUnsegmentable;
    public final int insertAfter;

    /**
     * The constructor does no null checks; only the copy method a checks its two list arguments.
     */
    public CollectedCorrectionEvidence(long startedNanos, Throwable th, List corrections, List repairVariants, List repaired, TypingCandidate typingCandidate, boolean rawUnsegmentable, int insertAfter) {
        this.startedNanos = startedNanos;
        this.failure = th;
        this.corrections = corrections;
        this.repairVariants = repairVariants;
        this.repaired = repaired;
        this.sentenceRepair = typingCandidate;
        this.rawUnsegmentable = rawUnsegmentable;
        this.insertAfter = insertAfter;
    }

    /**
     * Keeps startedNanos, failure, repairVariants, rawUnsegmentable and insertAfter from source
     * and takes the other three fields from the arguments. typingCandidate is not null-checked, so
     * a copy may drop the sentence repair by passing null.
     */
    public static CollectedCorrectionEvidence a(CollectedCorrectionEvidence collectedCorrectionEvidence, List list, List repaired, TypingCandidate typingCandidate) {
        CollectedCorrectionEvidence source = collectedCorrectionEvidence;
        long startedNanos = source.startedNanos;
        Throwable th = source.failure;
        List repairVariants = source.repairVariants;
        boolean rawUnsegmentable = source.rawUnsegmentable;
        int insertAfter = source.insertAfter;
        source.getClass();
        Intrinsics.checkNotNullParameter(list, "corrections");
        Intrinsics.checkNotNullParameter(repaired, "repaired");
        return new CollectedCorrectionEvidence(startedNanos, th, list, repairVariants, repaired, typingCandidate, rawUnsegmentable, insertAfter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectedCorrectionEvidence)) {
            return false;
        }
        CollectedCorrectionEvidence collectedCorrectionEvidence = (CollectedCorrectionEvidence) obj;
        // Fields are compared in constructor order, and the first difference returns false.
        if (this.startedNanos != collectedCorrectionEvidence.startedNanos) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.failure, (Object) collectedCorrectionEvidence.failure)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.corrections, (Object) collectedCorrectionEvidence.corrections)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.repairVariants, (Object) collectedCorrectionEvidence.repairVariants)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.repaired, (Object) collectedCorrectionEvidence.repaired)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.sentenceRepair, (Object) collectedCorrectionEvidence.sentenceRepair)) {
            return false;
        }
        if (this.rawUnsegmentable != collectedCorrectionEvidence.rawUnsegmentable) {
            return false;
        }
        return this.insertAfter == collectedCorrectionEvidence.insertAfter;
    }

    @Override
    public final int hashCode() {
        // The hash is a chain with multiplier 31 in field order, seeded with the Long hash of
        // startedNanos.
        int hashCode = Long.hashCode(this.startedNanos) * 31;
        Throwable th = this.failure;
        // A null failure contributes 0 before the chain is multiplied again.
        int failureHash = (hashCode + (th == null ? 0 : th.hashCode())) * 31;
        // Each of the three lists is folded into the running value through mixList with multiplier
        // 31, in the order corrections, repairVariants, repaired.
        int correctionsHash = HashHelper.mixList(this.corrections, failureHash, 31);
        int variantsHash = HashHelper.mixList(this.repairVariants, correctionsHash, 31);
        int repairedHash = HashHelper.mixList(this.repaired, variantsHash, 31);
        TypingCandidate typingCandidate = this.sentenceRepair;
        // A null sentenceRepair adds 0, and the unsegmentable flag is mixed in after it.
        int combined = HashHelper.mixBoolean((repairedHash + (typingCandidate != null ? typingCandidate.hashCode() : 0)) * 31, 31, this.rawUnsegmentable);
        // insertAfter is added last without a further multiply.
        return Integer.hashCode(this.insertAfter) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CollectedCorrectionEvidence(startedNanos=");
        sb.append(this.startedNanos);
        sb.append(", failure=");
        sb.append(this.failure);
        sb.append(", corrections=");
        sb.append(this.corrections);
        sb.append(", repairVariants=");
        sb.append(this.repairVariants);
        sb.append(", repaired=");
        sb.append(this.repaired);
        sb.append(", sentenceRepair=");
        sb.append(this.sentenceRepair);
        sb.append(", rawUnsegmentable=");
        sb.append(this.rawUnsegmentable);
        sb.append(", insertAfter=");
        sb.append(this.insertAfter);
        sb.append(")");
        return sb.toString();
    }
}
