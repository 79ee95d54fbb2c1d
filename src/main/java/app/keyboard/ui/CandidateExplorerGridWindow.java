/*
 * Holds three lists, keys, cellColumns and gaps, as one value with content-based equality, hashing
 * and printing. The no-argument constructor fills every list with Kotlin's shared EmptyList, and
 * the other constructor rejects null lists, so all three fields are non-null.
 */
package app.keyboard.ui;

import hashing.HashHelper;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateExplorerGridWindow {
    public final List keys;
    public final List cellColumns;
    public final List gaps;

    /**
     * An empty window. It equals any other window whose three lists are all empty, because List
     * equality compares elements.
     */
    public CandidateExplorerGridWindow() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public CandidateExplorerGridWindow(List list, List list2, List list3) {
        Intrinsics.checkNotNullParameter(list, "keys");
        Intrinsics.checkNotNullParameter(list2, "cellColumns");
        Intrinsics.checkNotNullParameter(list3, "gaps");
        this.keys = list;
        this.cellColumns = list2;
        this.gaps = list3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateExplorerGridWindow)) {
            return false;
        }
        CandidateExplorerGridWindow candidateExplorerGridWindow = (CandidateExplorerGridWindow) obj;
        // Order matters here: each pair of lists is compared element by element in sequence.
        return Intrinsics.areEqual(this.keys, candidateExplorerGridWindow.keys)
                && Intrinsics.areEqual(this.cellColumns, candidateExplorerGridWindow.cellColumns)
                && Intrinsics.areEqual(this.gaps, candidateExplorerGridWindow.gaps);
    }

    @Override
    public final int hashCode() {
        // Starts from the keys hash times 31, folds in cellColumns through HashHelper.hashList,
        // then adds the gaps hash.
        return this.gaps.hashCode() + HashHelper.hashList(this.cellColumns, this.keys.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        List list = this.keys;
        List list2 = this.cellColumns;
        List list3 = this.gaps;
        StringBuilder sb = new StringBuilder("CandidateExplorerGridWindow(keys=");
        sb.append(list);
        sb.append(", cellColumns=");
        sb.append(list2);
        sb.append(", gaps=");
        sb.append(list3);
        sb.append(")");
        return sb.toString();
    }
}
