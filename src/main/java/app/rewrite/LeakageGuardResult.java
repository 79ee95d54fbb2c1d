/*
 * Result of a leakage check: a pass flag, an optional reason and a non-null list of markers, with
 * value equality and hashing over all three final fields.
 */
package app.rewrite;

import checks.Checks;
import collect.EmptyLists;
import java.util.List;

public final class LeakageGuardResult {

    /**
     * Shared passing result with a null reason and an empty marker list. It equals any other
     * result that has ok set, a null reason and an equal empty list.
     */
    public static final LeakageGuardResult defaultResult = new LeakageGuardResult(null, EmptyLists.EMPTY, true);
    public final boolean ok;
    public final String reason;
    public final List markers;

    /**
     * markers must be non-null and is stored as given; reason may be null.
     */
    public LeakageGuardResult(String reason, List markers, boolean ok) {
        Checks.paramNotNull(markers, "markers");
        this.ok = ok;
        this.reason = reason;
        this.markers = markers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LeakageGuardResult))
            return false;
        LeakageGuardResult leakageGuardResult = (LeakageGuardResult) other;
        if (this.ok != leakageGuardResult.ok)
            return false;
        if (!Checks.equal(this.reason, leakageGuardResult.reason))
            return false;
        if (!Checks.equal(this.markers, leakageGuardResult.markers))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds ok, reason and markers with multiplier 31. A null reason contributes 0, and
        // markers can be hashed directly because the constructor rejects null.
        int h = Boolean.hashCode(this.ok) * 31;
        String r = this.reason;
        return this.markers.hashCode() + ((h + (r == null ? 0 : r.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditInstructionLeakageGuardResult(ok=");
        sb.append(this.ok);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", markers=");
        sb.append(this.markers);
        sb.append(")");
        return sb.toString();
    }
}
