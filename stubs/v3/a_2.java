// Stands in for kotlin.enums.EnumEntries (minified name; c = size); is a real EnumEntries.
package v3;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public interface a_2<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {

    default int c() {
        return size();
    }

    /** The entries of an enum, handing on to the real kotlin.enums.EnumEntriesKt.enumEntries. */
    static <E extends Enum<E>> a_2<E> of(E[] values) {
        List<E> entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
        class View extends AbstractList<E> implements a_2<E>, RandomAccess {
            @Override
            public E get(int index) {
                return entries.get(index);
            }

            @Override
            public int size() {
                return entries.size();
            }
        }
        return new View();
    }
}
