/*
 * Holds four int counts, and equality, hashing and text output all work from those same four
 * fields. Two instances are equal only when every count matches, and because the hash reads the
 * same four fields, equal instances get equal hashes.
 */
package app.export;

import strings.StringUtils;
import hashing.HashUtils;

public final class Committed implements QualityReason {
    public final int insertedCount;
    public final int noOpCount;
    public final int skippedConflictCount;
    public final int removedCount;

    public Committed(int insertedCount, int noOpCount, int skippedConflictCount, int removedCount) {
        this.insertedCount = insertedCount;
        this.noOpCount = noOpCount;
        this.skippedConflictCount = skippedConflictCount;
        this.removedCount = removedCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Committed)) {
            return false;
        }
        Committed committed = (Committed) other;
        if (this.insertedCount != committed.insertedCount) {
            return false;
        }
        if (this.noOpCount != committed.noOpCount) {
            return false;
        }
        if (this.skippedConflictCount != committed.skippedConflictCount) {
            return false;
        }
        return this.removedCount == committed.removedCount;
    }

    @Override
    public final int hashCode() {
        // Seeds the chain with insertedCount times 31, so insertedCount = 2 starts it at 62.
        // removedCount is added last, with no multiply after it.
        int insertedHash = Integer.hashCode(this.insertedCount) * 31;
        int noOpHash = HashUtils.combineInt(this.noOpCount, insertedHash, 31);
        return Integer.hashCode(this.removedCount) + HashUtils.combineInt(this.skippedConflictCount, noOpHash, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Committed(insertedCount=");
        sb.append(this.insertedCount);
        sb.append(", noOpCount=");
        sb.append(this.noOpCount);
        sb.append(", skippedConflictCount=");
        sb.append(this.skippedConflictCount);
        sb.append(", removedCount=");
        return StringUtils.finishWithInt(sb, this.removedCount, ")");
    }
}
