// Stands in for kotlin.collections.builders.SetBuilder (internal in Kotlin, so a set of its own).
package q3;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class g_2<E> extends AbstractSet<E> implements java.io.Serializable {
    private final LinkedHashSet<E> backing = new LinkedHashSet<>();

    public g_2() {}

    public g_2(int initialCapacity) {}

    @Override
    public boolean add(E element) {
        return backing.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
