/*
 * Immutable value describing how typing continues on one logical page: a carry range given by a
 * start and an exclusive end, the native slices, and whether the plan ends without a native query.
 * Equality, hashing and toString all use the five fields in declaration order.
 */
package app.ime;

import java.util.List;
import hashing.HashUtils;
import hashing.HashHelper;

public final class TypingContinuationPlan {
    public final int logicalPage;
    public final int carryStart;
    public final int carryEndExclusive;
    /**
     * Declared as Object but set only from the constructor's List, so equality and hashing go
     * through that list's own equals and hashCode.
     */
    public final Object nativeSlices;
    public final boolean terminalWithoutNativeQuery;

    /**
     * Values are stored as given; unlike the delivery types in this package, this constructor
     * enforces no requirement.
     */
    public TypingContinuationPlan(int logicalPage, int carryStart, int carryEndExclusive, List nativeSlices, boolean terminalWithoutNativeQuery) {
        this.logicalPage = logicalPage;
        this.carryStart = carryStart;
        this.carryEndExclusive = carryEndExclusive;
        this.nativeSlices = nativeSlices;
        this.terminalWithoutNativeQuery = terminalWithoutNativeQuery;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingContinuationPlan)) {
            return false;
        }
        TypingContinuationPlan other = (TypingContinuationPlan) obj;
        if (this.logicalPage != other.logicalPage) {
            return false;
        }
        if (this.carryStart != other.carryStart) {
            return false;
        }
        if (this.carryEndExclusive != other.carryEndExclusive) {
            return false;
        }
        if (!this.nativeSlices.equals(other.nativeSlices)) {
            return false;
        }
        return this.terminalWithoutNativeQuery == other.terminalWithoutNativeQuery;
    }

    @Override
    public final int hashCode() {
        // Each field folds in with multiplier 31 in the order equals checks them, so equal plans
        // hash alike.
        int result = Integer.hashCode(this.logicalPage) * 31;
        result = HashUtils.combine(this.carryStart, result, 31);
        result = HashUtils.combine(this.carryEndExclusive, result, 31);
        result = (this.nativeSlices.hashCode() + result) * 31;
        return Boolean.hashCode(this.terminalWithoutNativeQuery) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TypingContinuationPlan(logicalPage=");
        sb.append(this.logicalPage);
        sb.append(", carryStart=");
        sb.append(this.carryStart);
        sb.append(", carryEndExclusive=");
        sb.append(this.carryEndExclusive);
        sb.append(", nativeSlices=");
        sb.append(this.nativeSlices);
        sb.append(", terminalWithoutNativeQuery=");
        return HashHelper.finishBuilder(sb, this.terminalWithoutNativeQuery, ")");
    }
}
