/*
 * Immutable result of planning a user-term backup import: the chosen ImportMode, the accepted
 * incoming entries, the replacement set for overwrite, four counts, the conflict requests and a
 * fingerprint. The constructor takes Lists but stores them in Object fields, so readers must cast
 * them back. equals, hashCode and toString use all nine fields in declaration order.
 */
package app.export;

import hashing.HashUtils;
import java.util.List;
import strings.StringUtils;

/** A built v3 user-term backup plan. */
public final class BackupPlan {
    public final ImportMode strategy;
    /**
     * Declared as Object, though the single constructor always assigns a List here.
     */
    public final Object acceptedIncoming;
    public final Object replacementForOverwrite;
    public final int insertedCount;
    public final int semanticDuplicateCount;
    public final int skippedConflictCount;
    public final int removedCount;
    public final Object conflictRequests;
    public final String expectedFingerprint;

    public BackupPlan(ImportMode strategy, List acceptedIncoming,
            List replacementForOverwrite, int insertedCount, int semanticDuplicateCount,
            int skippedConflictCount, int removedCount, List conflictRequests,
            String expectedFingerprint) {
        this.strategy = strategy;
        this.acceptedIncoming = acceptedIncoming;
        this.replacementForOverwrite = replacementForOverwrite;
        this.insertedCount = insertedCount;
        this.semanticDuplicateCount = semanticDuplicateCount;
        this.skippedConflictCount = skippedConflictCount;
        this.removedCount = removedCount;
        this.conflictRequests = conflictRequests;
        this.expectedFingerprint = expectedFingerprint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupPlan)) {
            return false;
        }
        BackupPlan other = (BackupPlan) o;
        // ImportMode values are compared by reference, not by equals.
        if (this.strategy != other.strategy) {
            return false;
        }
        // The list fields are compared with their own equals, so under the List contract two plans
        // are equal only if their lists hold equal elements in the same order.
        if (!acceptedIncoming.equals(other.acceptedIncoming)) {
            return false;
        }
        if (!replacementForOverwrite.equals(other.replacementForOverwrite)) {
            return false;
        }
        if (insertedCount != other.insertedCount) {
            return false;
        }
        if (semanticDuplicateCount != other.semanticDuplicateCount) {
            return false;
        }
        if (skippedConflictCount != other.skippedConflictCount) {
            return false;
        }
        if (removedCount != other.removedCount) {
            return false;
        }
        if (!conflictRequests.equals(other.conflictRequests)) {
            return false;
        }
        if (!expectedFingerprint.equals(other.expectedFingerprint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the running value is then multiplied by 31, except the
        // fingerprint, which is added last with no multiply; the count fields go through
        // HashUtils.combine with the same 31.
        int result = this.strategy.hashCode() * 31;
        result = (acceptedIncoming.hashCode() + result) * 31;
        result = (replacementForOverwrite.hashCode() + result) * 31;
        result = HashUtils.combine(insertedCount, result, 31);
        result = HashUtils.combine(semanticDuplicateCount, result, 31);
        result = HashUtils.combine(skippedConflictCount, result, 31);
        result = HashUtils.combine(removedCount, result, 31);
        result = (conflictRequests.hashCode() + result) * 31;
        return this.expectedFingerprint.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text label is UserTermV3BackupPlan, not the class name, so log searches must use
        // that label; the fingerprint and closing parenthesis are added by StringUtils.appendLast.
        return StringUtils.appendLast(new StringBuilder("UserTermV3BackupPlan(strategy=").append(strategy)
                .append(", acceptedIncoming=").append(acceptedIncoming)
                .append(", replacementForOverwrite=").append(replacementForOverwrite)
                .append(", insertedCount=").append(insertedCount)
                .append(", semanticDuplicateCount=").append(semanticDuplicateCount)
                .append(", skippedConflictCount=").append(skippedConflictCount)
                .append(", removedCount=").append(removedCount)
                .append(", conflictRequests=").append(conflictRequests)
                .append(", expectedFingerprint="), expectedFingerprint, ")");
    }
}
