// Stands in for R8-merged comparators that extend another (kotlin.comparisons' thenBy, regenerated at the
// caller): each asks the held comparator first and breaks its ties over word-count entries (the terms editor's
// suggestions). kind 4: the longer word first; kind 3: the words in their natural order.
package D0;

import java.util.Comparator;
import java.util.Map;

public final class M implements Comparator {
    public final int kind;
    public final Comparator previous;

    public M(int kind, Comparator previous) {
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public int compare(Object first, Object second) {
        int order = previous.compare(first, second);
        if (order != 0) {
            return order;
        }
        String a = (String) ((Map.Entry) first).getKey();
        String b = (String) ((Map.Entry) second).getKey();
        return kind == 4 ? Integer.compare(b.length(), a.length()) : a.compareTo(b);
    }
}
