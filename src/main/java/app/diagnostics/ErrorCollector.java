package app.diagnostics;

import java.util.LinkedHashMap;

/**
 * Counts each diagnostic key as it is added, in first-seen order; a reader hands the counts on as
 * its read diagnostics.
 */
public final class ErrorCollector {
    /** How much one add counts. */
    public final int step;
    public final LinkedHashMap<Object, Integer> counts = new LinkedHashMap<>();

    public ErrorCollector(int step) {
        this.step = step;
    }

    public final void add(Object key) {
        Integer count = counts.get(key);
        counts.put(key, (count == null ? 0 : count) + step);
    }
}
