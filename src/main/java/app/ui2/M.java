package app.ui2;

import java.util.Comparator;
import java.util.Map;

/**
 * The comparators the terms editor's word suggestions are ranked with (R8-merged, picked by kind):
 * kind 1 puts the word-count entry seen more often first.
 */
public final class M implements Comparator {
    public final int kind;

    public M(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((Number) ((Map.Entry) second).getValue()).intValue(),
                ((Number) ((Map.Entry) first).getValue()).intValue());
    }
}
