/*
 * Immutable value record of six public fields: a variant string, a segment count, a weight sum, an
 * entry count, a gap and an initial character. equals treats two candidates as the same only when
 * all six fields match. hashCode mixes the same six through HashUtils.combine, so equal candidates
 * hash alike, and toString prints the fields in constructor order.
 */
package app.lexicon.staging;

public final class D2Candidate {
    public final char initial;
    public final int entryCount;
    public final int gap;
    public final int segments;
    public final int weightSum;
    public final String variant;

    /**
     * The argument order differs from the field declaration order, so callers must pass variant
     * first and initial last.
     */
    public D2Candidate(String variant, int segments, int weightSum, int entryCount, int gap, char initial) {
        this.variant = variant;
        this.segments = segments;
        this.weightSum = weightSum;
        this.entryCount = entryCount;
        this.gap = gap;
        this.initial = initial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof D2Candidate)) {
            return false;
        }
        D2Candidate d2Candidate = (D2Candidate) obj;
        if (!D3.l_2.a(this.variant, d2Candidate.variant) || this.segments != d2Candidate.segments || this.weightSum != d2Candidate.weightSum || this.entryCount != d2Candidate.entryCount || this.gap != d2Candidate.gap) {
            return false;
        }
        char c = this.initial;
        char otherInitial = d2Candidate.initial;
        return c == otherInitial;
    }

    @Override
    public final int hashCode() {
        // variant.hashCode() is called directly, so hashing needs a non-null variant.
        char c = this.initial;
        return Character.hashCode(c) + hashing.HashUtils.combine(this.gap, hashing.HashUtils.combine(this.entryCount, hashing.HashUtils.combine(this.weightSum, hashing.HashUtils.combine(this.segments, this.variant.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "D2Candidate(variant=" + this.variant + ", segments=" + this.segments + ", weightSum=" + this.weightSum + ", entryCount=" + this.entryCount + ", gap=" + this.gap + ", initial=" + this.initial + ")";
    }
}
