/*
 * Immutable value pairing a hint segment with a restore flag and an optional list of earlier
 * hints, compared and hashed over all three fields.
 */
package app.keyboard.ui;

import hashing.HashHelper;

import java.util.List;

public final class NineGridHintRecovery {
    public final List previousHints;
    public final boolean restoreOnFailure;
    public final NineGridHintSegment segment;

    /**
     * Argument order is segment, flag, list; segment is passed to D3.l_2.f under the name
     * "segment" before being stored.
     */
    public NineGridHintRecovery(NineGridHintSegment hintSegment, boolean z, List list) {
        D3.l_2.f(hintSegment, "segment");
        this.segment = hintSegment;
        this.restoreOnFailure = z;
        this.previousHints = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NineGridHintRecovery)) {
            return false;
        }
        NineGridHintRecovery nineGridHintRecovery = (NineGridHintRecovery) obj;
        if (!D3.l_2.a(this.segment, nineGridHintRecovery.segment)) {
            return false;
        }
        if (this.restoreOnFailure != nineGridHintRecovery.restoreOnFailure) {
            return false;
        }
        return D3.l_2.a(this.previousHints, nineGridHintRecovery.previousHints);
    }

    @Override
    public final int hashCode() {
        // segment.hashCode() is called directly, so a null segment throws here; a null
        // previousHints adds 0.
        int iCombineBoolean = HashHelper.combineBoolean(this.segment.hashCode() * 31, 31, this.restoreOnFailure);
        List list = this.previousHints;
        return iCombineBoolean + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "NineGridHintRecovery(segment=" + this.segment + ", restoreOnFailure=" + this.restoreOnFailure + ", previousHints=" + this.previousHints + ")";
    }
}
