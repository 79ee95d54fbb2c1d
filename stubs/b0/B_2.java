// Stand-in for the R8-merged list iterator class (kotlin's ReversedListReadOnly iterator among others): walks e, a ListIterator of the underlying list, backwards.
package b0;

import java.util.Iterator;
import java.util.ListIterator;

public final class B_2 implements Iterator<Object> {
    public final ListIterator<?> e;

    public B_2(ListIterator<?> e) {
        this.e = e;
    }

    @Override
    public boolean hasNext() {
        return e.hasPrevious();
    }

    @Override
    public Object next() {
        return e.previous();
    }

    @Override
    public void remove() {
        e.remove();
    }
}
