// Stands in for kotlin.collections.EmptyList (internal in Kotlin, so a class of its own; v_2.d is the
// empty read-only list).
package p3;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class v_2<E> extends AbstractList<E> implements RandomAccess, Serializable {
    public static final v_2 d = new v_2();

    private v_2() {}

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
