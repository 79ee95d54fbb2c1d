/*
 * Immutable value describing a window of candidates by its first and last index plus the key of
 * its first item. Equality and hashing use all three fields, so two viewports with the same range
 * but different first keys are not equal.
 */
package app.keyboard.ui;

import app.collect.Checks;
import hashing.HashUtils;

public final class CandidateExplorerViewport {
    public final Object firstKey;
    public final int firstIndex;
    public final int lastIndex;

    public CandidateExplorerViewport(int i, int i2, Object obj) {
        this.firstIndex = i;
        this.lastIndex = i2;
        this.firstKey = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateExplorerViewport)) {
            return false;
        }
        CandidateExplorerViewport candidateExplorerViewport = (CandidateExplorerViewport) obj;
        return this.firstIndex == candidateExplorerViewport.firstIndex && this.lastIndex == candidateExplorerViewport.lastIndex && Checks.equal(this.firstKey, candidateExplorerViewport.firstKey);
    }

    @Override
    public final int hashCode() {
        // The hash adds firstKey's hash to HashUtils.combine over lastIndex and 31 times the
        // firstIndex hash. firstKey is dereferenced here, so it must be non-null for hashing.
        return this.firstKey.hashCode() + HashUtils.combine(this.lastIndex, Integer.hashCode(this.firstIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        return "CandidateExplorerViewport(firstIndex=" + this.firstIndex + ", lastIndex=" + this.lastIndex + ", firstKey=" + this.firstKey + ")";
    }
}
