/*
 * Immutable value that pairs a generated variant string with two integers, operator and position;
 * equality, hashing and text form are all based on these three fields.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;

public final class GeneratedCandidate {
    public final String variant;
    public final int operator;
    public final int position;

    public GeneratedCandidate(int operator, int position, String variant) {
        // The null check runs before any field is assigned, so a null variant never produces a
        // half-built object.
        Intrinsics.checkNotNullParameter(variant, "variant");
        this.variant = variant;
        this.operator = operator;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeneratedCandidate)) return false;
        GeneratedCandidate that = (GeneratedCandidate) other;
        return Intrinsics.areEqual(this.variant, that.variant)
                && this.operator == that.operator
                && this.position == that.position;
    }

    @Override
    public int hashCode() {
        // Combines variant, operator and position in that order with a multiplier of 31, so
        // objects that are equal also hash equally.
        int result = variant.hashCode();
        result = 31 * result + operator;
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        return "Generated(variant=" + variant + ", operator=" + operator + ", position=" + position + ")";
    }
}
