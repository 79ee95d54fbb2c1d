package app.sorting;

import app.rewrite.PhoneOccurrence;

import java.util.Comparator;

import kotlin.ranges.IntProgression;

/**
 * The rewrite finalization's orderings of the spans it cuts or replaces, chosen by kind: 16, 21
 * and 23 ranges, 24 phone occurrences by their range. The latest start comes first, so each edit
 * from the end leaves the earlier offsets in place.
 */
public final class SortOrders implements Comparator<Object> {
    public final int kind;

    public SortOrders(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(start(b), start(a));
    }

    private int start(Object item) {
        IntProgression range = this.kind == 24 ? ((PhoneOccurrence) item).range : (IntProgression) item;
        return range.getFirst();
    }
}
