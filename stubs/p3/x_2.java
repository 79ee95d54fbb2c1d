// Stands in for kotlin.collections.EmptySet (internal in Kotlin, so a class of its own; x_2.d is the
// empty read-only set).
package p3;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class x_2<E> extends AbstractSet<E> implements Serializable {
    public static final x_2 d = new x_2();

    private x_2() {}

    @Override
    public Iterator<E> iterator() {
        return Collections.emptyIterator();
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
