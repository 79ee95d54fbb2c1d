/*
 * Records the result of a rewrite sanity check: whether it was accepted, plus an optional failure
 * category, a failure count and length buckets for the source and the output. EMPTY is a shared
 * instance that is accepted and has every optional field null. equals, hashCode and toString cover
 * all five fields, treat nulls as equal to each other, and so give value semantics to traces built
 * with the same arguments.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class RewriteSanityTrace {
    /**
     * Any other trace constructed with true and four nulls equals EMPTY and has the same hash.
     */
    public static final RewriteSanityTrace EMPTY = new RewriteSanityTrace(true, (String) null, (Integer) null, (String) null, (String) null);

    public final boolean accepted;
    public final String failureCategory;
    public final Integer failureUnits;
    public final String sourceLengthBucket;
    public final String outputLengthBucket;

    public RewriteSanityTrace(boolean accepted, String failureCategory, Integer failureUnits, String sourceLengthBucket, String outputLengthBucket) {
        this.accepted = accepted;
        this.failureCategory = failureCategory;
        this.failureUnits = failureUnits;
        this.sourceLengthBucket = sourceLengthBucket;
        this.outputLengthBucket = outputLengthBucket;
    }

    /**
     * Each nullable field goes through Intrinsics.areEqual, so two nulls match and a null never
     * matches a non-null value.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewriteSanityTrace))
            return false;
        RewriteSanityTrace that = (RewriteSanityTrace) other;
        if (this.accepted != that.accepted)
            return false;
        if (!Intrinsics.areEqual(this.failureCategory, that.failureCategory))
            return false;
        if (!Intrinsics.areEqual(this.failureUnits, that.failureUnits))
            return false;
        if (!Intrinsics.areEqual(this.sourceLengthBucket, that.sourceLengthBucket))
            return false;
        if (!Intrinsics.areEqual(this.outputLengthBucket, that.outputLengthBucket))
            return false;
        return true;
    }

    public int hashCode() {
        // Starts from Boolean.hashCode, which is 1231 for true and 1237 for false, then applies
        // result*31+field for each field, with null counting as 0. EMPTY therefore hashes to 1231
        // × 31^4 = 1136854351, which still fits in an int.
        int result = Boolean.hashCode(this.accepted);
        result = result * 31 + (this.failureCategory == null ? 0 : this.failureCategory.hashCode());
        result = result * 31 + (this.failureUnits == null ? 0 : this.failureUnits.hashCode());
        result = result * 31 + (this.sourceLengthBucket == null ? 0 : this.sourceLengthBucket.hashCode());
        result = result * 31 + (this.outputLengthBucket == null ? 0 : this.outputLengthBucket.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RewriteSanityTrace(accepted=");
        sb.append(this.accepted);
        sb.append(", failureCategory=");
        sb.append(this.failureCategory);
        sb.append(", failureUnits=");
        sb.append(this.failureUnits);
        sb.append(", sourceLengthBucket=");
        sb.append(this.sourceLengthBucket);
        sb.append(", outputLengthBucket=");
        // The last field and the closing parenthesis are passed to StringUtils.appendAndClose, and
        // its return value is the method's result.
        return StringUtils.appendAndClose(sb, this.outputLengthBucket, ")");
    }
}
