/*
 * Bundles the outcome of a numeric normalization pass: the alphanumeric-boundary and
 * Arabic-priority traces, plus flags for whether count and amount text changed. Equality compares
 * the traces through Checks.equal and the flags directly.
 */
package app.rewrite;

import checks.Checks;
import hashing.HashHelper;

public final class NormalizationTrace {
    public final AlphanumericBoundaryTrace alphanumericIdentifier;
    public final ArabicNumericPriorityTrace arabicPriority;
    public final boolean countChanged;
    public final boolean amountChanged;
    /**
     * No null checks are made here. hashCode reads events from both traces, so both must be
     * non-null before the object is hashed, even though equals tolerates nulls.
     */
    public NormalizationTrace(AlphanumericBoundaryTrace alphanumericIdentifier, ArabicNumericPriorityTrace arabicPriority, boolean countChanged, boolean amountChanged) {
        this.alphanumericIdentifier = alphanumericIdentifier;
        this.arabicPriority = arabicPriority;
        this.countChanged = countChanged;
        this.amountChanged = amountChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NormalizationTrace))
            return false;
        NormalizationTrace numericNormalizationTrace = (NormalizationTrace) other;
        if (!Checks.equal(this.alphanumericIdentifier, numericNormalizationTrace.alphanumericIdentifier))
            return false;
        if (!Checks.equal(this.arabicPriority, numericNormalizationTrace.arabicPriority))
            return false;
        if (this.countChanged != numericNormalizationTrace.countChanged)
            return false;
        if (this.amountChanged != numericNormalizationTrace.amountChanged)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes each trace through its events field, folding in the order alphanumeric, Arabic,
        // countChanged, amountChanged with multiplier 31.
        int h = this.alphanumericIdentifier.events.hashCode() * 31;
        return Boolean.hashCode(this.amountChanged) + HashHelper.addBoolean(HashHelper.addObject(this.arabicPriority.events, h, 31), 31, this.countChanged);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NumericNormalizationTrace(alphanumericIdentifier=");
        sb.append(this.alphanumericIdentifier);
        sb.append(", arabicPriority=");
        sb.append(this.arabicPriority);
        sb.append(", countChanged=");
        sb.append(this.countChanged);
        sb.append(", amountChanged=");
        sb.append(this.amountChanged);
        sb.append(")");
        return sb.toString();
    }
}
