/*
 * Immutable group entry that PagePlanner.addGroup appends, holding the group kind, its refs list
 * and a label map, compared field by field.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;
import java.util.List;
import java.util.Map;

/// A planned group: its kind, the referenced block ids and their labels.
public final class PageGroup {
    public final String kind;
    /**
     * Stored as given, without a null check or copy, so later changes to the caller's list show
     * through.
     */
    public final List refs;
    public final Map labels;

    public PageGroup(String kind, List refs, Map labels) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(labels, "labels");
        this.kind = kind;
        this.refs = refs;
        this.labels = labels;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageGroup)) {
            return false;
        }
        PageGroup casted = (PageGroup) other;
        String str = this.kind;
        String casted2 = casted.kind;
        if (!Intrinsics.areEqual(str, casted2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refs, casted.refs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labels, casted.labels)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // kind's hash times 31, folded with refs via combineList, plus the labels hash.
        return this.labels.hashCode() + HashHelper.combineList(this.refs, this.kind.hashCode() * 31, 31);
    }

    public final String toString() {
        // Prints the name Group rather than PageGroup.
        return "Group(kind=" + this.kind + ", refs=" + this.refs + ", labels=" + this.labels + ")";
    }
}
