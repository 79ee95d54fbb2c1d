// Stands in for the kotlin.collections.Grouping that groupingBy returns (the app's lambda group, by case number): case 23 keys each list index by its entry in keys.
package groupingkit;

import java.util.Iterator;
import java.util.List;

public final class CaseGrouping implements p3.y_2 {
    private final Iterable source;
    private final int kind;
    private final List keys;

    public CaseGrouping(Iterable source, int kind, List keys) {
        this.source = source;
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public Iterator w() {
        return source.iterator();
    }

    @Override
    public Object g(Object element) {
        if (kind != 23) {
            throw new IllegalStateException("CaseGrouping kind " + kind);
        }
        return keys.get(((Number) element).intValue());
    }
}
