// Stand-in for kotlin.jvm.internal.ArrayIterator (R8-merged: walks an array or a list; the int is the merged class id), under the name the app files use.
package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    private final Object[] array;
    private final Iterator iterator;
    private int index;

    public ArrayIterator(int kind, Object items) {
        this.array = items instanceof Object[] ? (Object[]) items : null;
        this.iterator = items instanceof Object[] ? null : ((Iterable) items).iterator();
    }

    @Override
    public boolean hasNext() {
        return array != null ? index < array.length : iterator.hasNext();
    }

    @Override
    public Object next() {
        if (array == null) {
            return iterator.next();
        }
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
