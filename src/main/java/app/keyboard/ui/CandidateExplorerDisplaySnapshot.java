/*
 * Bundles the raw input, a generation counter, a CompositionState and a candidate list into one
 * value, with equality, hashing and a readable string over all four. The constructor rejects null
 * for the three reference arguments through Kotlin's parameter checks, so equals and hashCode
 * dereference them without guards.
 */
package app.keyboard.ui;

import hashing.HashHelper;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateExplorerDisplaySnapshot {
    public final String rawInput;
    public final long generation;
    public final CompositionState filter;
    public final List candidates;

    public CandidateExplorerDisplaySnapshot(String str, long j, CompositionState candidateFilter, List list) {
        Intrinsics.checkNotNullParameter(str, "rawInput");
        Intrinsics.checkNotNullParameter(candidateFilter, "filter");
        Intrinsics.checkNotNullParameter(list, "candidates");
        this.rawInput = str;
        this.generation = j;
        this.filter = candidateFilter;
        this.candidates = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateExplorerDisplaySnapshot)) {
            return false;
        }
        CandidateExplorerDisplaySnapshot candidateExplorerDisplaySnapshot = (CandidateExplorerDisplaySnapshot) obj;
        // The filter is compared by reference, while the text and the list are compared by
        // content. Two snapshots with equal candidates but distinct CompositionState objects are
        // therefore unequal.
        return Intrinsics.areEqual(this.rawInput, candidateExplorerDisplaySnapshot.rawInput)
                && this.generation == candidateExplorerDisplaySnapshot.generation
                && this.filter == candidateExplorerDisplaySnapshot.filter
                && Intrinsics.areEqual(this.candidates, candidateExplorerDisplaySnapshot.candidates);
    }

    @Override
    public final int hashCode() {
        // Seeds HashHelper.hashLong with the input's hash times 31 and the generation, adds the
        // filter's hash, multiplies by 31, then adds the list's hash. Each field that equals
        // checks contributes.
        return this.candidates.hashCode() + ((this.filter.hashCode() + HashHelper.hashLong(this.rawInput.hashCode() * 31, 31, this.generation)) * 31);
    }

    @Override
    public final String toString() {
        return "CandidateExplorerDisplaySnapshot(rawInput=" + this.rawInput + ", generation=" + this.generation + ", filter=" + this.filter + ", candidates=" + this.candidates + ')';
    }
}
