// Stands in for kotlin.collections.builders.ListBuilder (internal in Kotlin, so a list of its own;
// minified: c = size, m = checkIsMutable, e = length, f = isReadOnly, g = the empty built list).
package q3;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public final class b_2<E> extends AbstractList<E> implements RandomAccess, java.io.Serializable {
    public static final b_2 g;

    static {
        g = new b_2(0);
        g.f = true;
    }

    private final ArrayList<E> backing;
    public int e;
    public boolean f;

    public b_2(int initialCapacity) {
        this.backing = new ArrayList<>(initialCapacity);
    }

    public b_2() {
        this(10);
    }

    public int c() {
        return e;
    }

    public void m() {
        if (f) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int size() {
        return e;
    }

    @Override
    public E get(int index) {
        return backing.get(index);
    }

    @Override
    public E set(int index, E element) {
        m();
        return backing.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        m();
        backing.add(index, element);
        e = backing.size();
        modCount++;
    }

    @Override
    public E remove(int index) {
        m();
        E removed = backing.remove(index);
        e = backing.size();
        modCount++;
        return removed;
    }
}
