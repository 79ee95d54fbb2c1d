/*
 * Immutable record of one analysis of a cleaned source text: its input bucket, length bucket,
 * paragraph layout, confidence in that layout and item-count bucket. It is built once through the
 * constructor and then compared by value. Two analyses holding the same five values are equal and
 * hash alike, so instances can be used as map keys or compared across runs.
 */
package app.rewrite;

public final class CleanSourceAnalysis {
    public final InputBucket inputBucket;
    public final LengthBucket lengthBucket;
    public final ParagraphLayout structure;
    public final Confidence structureConfidence;
    public final CountBucket itemCount;

    public CleanSourceAnalysis(InputBucket inputBucket, LengthBucket lengthBucket, ParagraphLayout paragraphLayout, Confidence confidence, CountBucket countBucket) {
        this.inputBucket = inputBucket;
        this.lengthBucket = lengthBucket;
        this.structure = paragraphLayout;
        this.structureConfidence = confidence;
        this.itemCount = countBucket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanSourceAnalysis)) {
            return false;
        }
        CleanSourceAnalysis cleanSourceAnalysis = (CleanSourceAnalysis) obj;
        InputBucket inputBucket = cleanSourceAnalysis.inputBucket;
        if (this.inputBucket != inputBucket) {
            return false;
        }
        if (this.lengthBucket != cleanSourceAnalysis.lengthBucket) {
            return false;
        }
        // All five fields are compared by reference with ==, never with equals, so equality means
        // the same constant in each slot.
        return this.structure == cleanSourceAnalysis.structure && this.structureConfidence == cleanSourceAnalysis.structureConfidence && this.itemCount == cleanSourceAnalysis.itemCount;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null because each one's hashCode is called. The fields are
        // folded with multiplier 31, with inputBucket innermost and itemCount added last.
        return this.itemCount.hashCode() + ((this.structureConfidence.hashCode() + ((this.structure.hashCode() + ((this.lengthBucket.hashCode() + (this.inputBucket.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "CleanSourceAnalysis(inputBucket=" + this.inputBucket + ", lengthBucket=" + this.lengthBucket + ", structure=" + this.structure + ", structureConfidence=" + this.structureConfidence + ", itemCount=" + this.itemCount + ")";
    }
}
