/*
 * Holds a request sequence number, a display query string and a count as one value, with equals,
 * hashCode and toString over all three fields.
 */
package app.keyboard.ui;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppliedVariantFacet {
    /**
     * Compared with == in equals. Long.hashCode folds the high and low halves together before the
     * hash multiplies by 31.
     */
    public final long requestSequence;
    public final int leadingRawConsumed;
    /**
     * The constructor does not null-check this field. Intrinsics.areEqual treats two nulls as
     * equal, and toString prints a null value as the text null.
     */
    public final String displayQueryInput;

    /**
     * Arguments arrive as sequence, text, count, which differs from the field order, so callers
     * must pass the count last.
     */
    public AppliedVariantFacet(long j, String str, int i) {
        this.requestSequence = j;
        this.displayQueryInput = str;
        this.leadingRawConsumed = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliedVariantFacet)) {
            return false;
        }
        AppliedVariantFacet appliedVariantFacet = (AppliedVariantFacet) obj;
        return this.requestSequence == appliedVariantFacet.requestSequence
                && Intrinsics.areEqual(this.displayQueryInput, appliedVariantFacet.displayQueryInput)
                && this.leadingRawConsumed == appliedVariantFacet.leadingRawConsumed;
    }

    @Override
    public final int hashCode() {
        // Uses every field that equals compares, so equal instances hash alike. The sequence hash
        // times 31 goes with the text into StringUtils.hashString, and the count's hash is added
        // to that result.
        return Integer.hashCode(this.leadingRawConsumed) + StringUtils.hashString(
                Long.hashCode(this.requestSequence) * 31, 31, this.displayQueryInput);
    }

    @Override
    public final String toString() {
        long j = this.requestSequence;
        String str = this.displayQueryInput;
        int i = this.leadingRawConsumed;
        StringBuilder sb = new StringBuilder("AppliedVariantFacet(requestSequence=");
        sb.append(j);
        sb.append(", displayQueryInput=");
        sb.append(str);
        sb.append(", leadingRawConsumed=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
