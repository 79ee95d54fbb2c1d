/*
 * Immutable record of one Slot matched over a MatchInterval, plus a suppressed flag and the
 * MatchMode used; equality requires all four fields to match.
 */
package app.rewrite;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SlotMatch {
    public final Slot slot;

    public final MatchInterval interval;

    public final boolean suppressed;

    public final MatchMode matchKind;

    public SlotMatch(Slot slot, MatchInterval interval, boolean suppressed, MatchMode mode) {
        this.slot = slot;
        this.interval = interval;
        this.suppressed = suppressed;
        // The constructor parameter mode is stored as matchKind, the name equals and toString use.
        this.matchKind = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SlotMatch)) return false;
        SlotMatch other = (SlotMatch) obj;

        if (!Intrinsics.areEqual(this.slot, other.slot)) return false;
        if (!Intrinsics.areEqual(this.interval, other.interval)) return false;
        if (this.suppressed != other.suppressed) return false;
        
        return this.matchKind == other.matchKind;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, passes the boolean through HashHelper.combine and
        // adds the mode's hash last; slot, interval and matchKind must be non-null here, although
        // equals tolerates nulls.
        int h = this.slot.hashCode();
        h = h * 31 + this.interval.hashCode();
        h = HashHelper.combine(h * 31, 31, this.suppressed);
        return h + this.matchKind.hashCode();
    }

    @Override
    public String toString() {
        return "SlotMatch(slot=" + this.slot + ", interval=" + this.interval +
                ", suppressed=" + this.suppressed + ", matchKind=" + this.matchKind + ")";
    }
}
