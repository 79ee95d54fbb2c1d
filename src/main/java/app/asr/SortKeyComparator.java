/*
 * Comparator whose key depends on $type. Type 0 orders SessionPerfEvent items by elapsedMs, and
 * every other value orders PendingAsrOperation items by startByte; both go through
 * ComposeHelpers.compareNullable.
 */
package app.asr;

import app.ui2.ComposeHelpers;
import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int $type;

    public SortKeyComparator(int i) {
        this.$type = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The casts follow $type, so passing elements of the other class throws
        // ClassCastException.
        switch (this.$type) {
            case 0:
                return ComposeHelpers.compareNullable(((SessionPerfEvent) a).elapsedMs, ((SessionPerfEvent) b).elapsedMs);
            case 1:
                return ComposeHelpers.compareNullable(((PendingAsrOperation) a).startByte, ((PendingAsrOperation) b).startByte);
            case 2:
                return ComposeHelpers.compareNullable(((PendingAsrOperation) a).startByte, ((PendingAsrOperation) b).startByte);
            default:
                return ComposeHelpers.compareNullable(((PendingAsrOperation) a).startByte, ((PendingAsrOperation) b).startByte);
        }
    }
}
