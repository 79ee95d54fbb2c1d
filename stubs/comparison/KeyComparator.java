// Stands in for kotlin-stdlib's naturalOrder<String>() comparator (kotlin.comparisons.NaturalOrderComparator) under an invented name; the id is the lambda's slot.
package comparison;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Object> {
    public final int id;

    public KeyComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) a, (Comparable) b);
    }
}
