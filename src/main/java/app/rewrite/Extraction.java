/*
 * Holds one immutable extraction result: a status, an optional number family, the expected
 * sequence, optional counts, retained transition and ordinal occurrences, a flag and an optional
 * nested Extraction2. The constructor first resolves two defaults from a bit mask and then stores
 * every field. equals, hashCode and toString cover all nine fields, so two instances are equal
 * only when every field matches.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import hashing.HashHelper;

public final class Extraction {

    public final CanonicalForm status;
    public final NumberFamily family;
    public final List expectedSequence;
    public final Integer exactCount;
    public final Integer layoutMarkerCountHint;
    public final Object retainedTransitionOccurrences;
    public final Object retainedOrdinalOccurrences;
    public final boolean preserveObservedChineseIs;
    public final Extraction2 stepExtraction;

    /**
     * Only expectedSequence is checked for null; every other reference argument is stored as
     * given, and the count fields may be null.
     */
    public Extraction(CanonicalForm status, NumberFamily family, List expectedSequence, Integer exactCount, Integer layoutMarkerCountHint, List retainedTransitionOccurrences, List retainedOrdinalOccurrences, boolean preserveObservedChineseIs, Extraction2 stepExtraction, int defaultMask) {
        Intrinsics.checkNotNullParameter(expectedSequence, "expectedSequence");
        // bits in defaultMask select the default values of the trailing parameters
        boolean preserve = (defaultMask & 0x80) != 0 ? false : preserveObservedChineseIs;
        // Bit 0x100 replaces the passed stepExtraction with null, just as bit 0x80 forces the flag
        // to false. A mask of 0x180 stores false and null whatever the arguments are, mask 0x80
        // keeps the given stepExtraction, and mask 0 keeps both arguments.
        Extraction2 step = (defaultMask & 0x100) != 0 ? null : stepExtraction;
        this.status = status;
        this.family = family;
        this.expectedSequence = expectedSequence;
        this.exactCount = exactCount;
        this.layoutMarkerCountHint = layoutMarkerCountHint;
        this.retainedTransitionOccurrences = retainedTransitionOccurrences;
        this.retainedOrdinalOccurrences = retainedOrdinalOccurrences;
        this.preserveObservedChineseIs = preserve;
        this.stepExtraction = step;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Extraction))
            return false;
        Extraction that = (Extraction) other;
        if (this.status != that.status)
            return false;
        // family is compared by reference, which for NumberFamily enum constants is the same as
        // value equality.
        if (this.family != that.family)
            return false;
        // Intrinsics.areEqual treats two nulls as equal, so absent counts or step extractions on
        // both sides still match.
        if (!Intrinsics.areEqual(this.expectedSequence, that.expectedSequence))
            return false;
        if (!Intrinsics.areEqual(this.exactCount, that.exactCount))
            return false;
        if (!Intrinsics.areEqual(this.layoutMarkerCountHint, that.layoutMarkerCountHint))
            return false;
        // The two retained occurrence lists are compared by calling equals on this instance's
        // value directly, not through the null-tolerant helper used for the nullable fields.
        if (!this.retainedTransitionOccurrences.equals(that.retainedTransitionOccurrences))
            return false;
        if (!this.retainedOrdinalOccurrences.equals(that.retainedOrdinalOccurrences))
            return false;
        if (this.preserveObservedChineseIs != that.preserveObservedChineseIs)
            return false;
        if (!Intrinsics.areEqual(this.stepExtraction, that.stepExtraction))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, and nullable fields
        // contribute 0. The list and the boolean are folded in through HashHelper calls, which
        // take the running value and the same multiplier.
        int result = this.status.hashCode() * 31;
        result = (result + (this.family == null ? 0 : this.family.hashCode())) * 31;
        result = HashHelper.addHash(this.expectedSequence, result, 31);
        result = (result + (this.exactCount == null ? 0 : this.exactCount.hashCode())) * 31;
        result = (result + (this.layoutMarkerCountHint == null ? 0 : this.layoutMarkerCountHint.hashCode())) * 31;
        result = (this.retainedTransitionOccurrences.hashCode() + result) * 31;
        result = HashHelper.addBooleanHash((this.retainedOrdinalOccurrences.hashCode() + result) * 31, 31, this.preserveObservedChineseIs);
        // The last field is added without a final multiply, and a null stepExtraction adds 0,
        // which fits equals treating two nulls as equal.
        return result + (this.stepExtraction != null ? this.stepExtraction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, and null values appear as the text null.
        return "Extraction(status=" + this.status + ", family=" + this.family + ", expectedSequence=" + this.expectedSequence
                + ", exactCount=" + this.exactCount + ", layoutMarkerCountHint=" + this.layoutMarkerCountHint
                + ", retainedTransitionOccurrences=" + this.retainedTransitionOccurrences
                + ", retainedOrdinalOccurrences=" + this.retainedOrdinalOccurrences
                + ", preserveObservedChineseIs=" + this.preserveObservedChineseIs + ", stepExtraction=" + this.stepExtraction
                + ")";
    }
}
