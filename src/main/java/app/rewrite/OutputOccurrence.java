/*
 * Immutable pair of an I3.g_2 range and a string value, with field-by-field equals, hashCode and
 * toString, usable as a map key or set element.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;

public final class OutputOccurrence {
    public final I3.g_2 range;

    public final String value;

    public OutputOccurrence(I3.g_2 range, String value) {
        // Only range is checked for null at construction; value is stored unchecked.
        Intrinsics.checkNotNullParameter(range, "range");
        this.range = range;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OutputOccurrence)) return false;
        OutputOccurrence other = (OutputOccurrence) obj;

        if (!Intrinsics.areEqual(this.range, other.range)) return false;

        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31; value.hashCode() is called directly, so
        // hashing needs a non-null value even though equals accepts null values.
        return this.range.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "OutputOccurrence(range=" + this.range + ", value=" + this.value + ")";
    }
}
