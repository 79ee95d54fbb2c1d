/*
 * Holds a NumberFamily together with lists of values and marker ranges, and gives the three fields
 * value equality and a labeled string form.
 */
package app.rewrite;

import java.util.ArrayList;

public final class ChunkUploader {
    public final NumberFamily family;
    public final ArrayList markerRanges;
    public final ArrayList values;

    /**
     * The arguments arrive as family, values, markerRanges, which differs from the field
     * declaration order; swapping the two lists would still compile.
     */
    public ChunkUploader(NumberFamily family, ArrayList values, ArrayList markerRanges) {
        this.family = family;
        this.values = values;
        this.markerRanges = markerRanges;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChunkUploader)) {
            return false;
        }
        ChunkUploader numericFamily = (ChunkUploader) other;
        NumberFamily otherFamily = numericFamily.family;
        // family is compared by reference, while both lists use their own equals, so element order
        // matters.
        if (this.family == otherFamily && this.values.equals(numericFamily.values) && this.markerRanges.equals(numericFamily.markerRanges)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.markerRanges.hashCode() + ((this.values.hashCode() + (this.family.hashCode() * 31)) * 31);
    }

    /**
     * Logs show the label NumericFamily, not the class name.
     */
    public final String toString() {
        return "NumericFamily(family=" + this.family + ", values=" + this.values + ", markerRanges=" + this.markerRanges + ")";
    }
}
