// Stands in for the read-only list views that R8 merged into one class: kotlin.collections.ReversedListReadOnly
// (new i_2(list): the list in reverse order) and the groupValues list of a kotlin.text match.
package L3;

import java.util.AbstractList;
import java.util.List;

public final class i_2 extends AbstractList<Object> {
    private final List<?> delegate;
    private final boolean reversed;

    public i_2(List<?> delegate) {
        this(delegate, true);
    }

    i_2(List<?> delegate, boolean reversed) {
        this.delegate = delegate;
        this.reversed = reversed;
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object get(int index) {
        if (!reversed) {
            return delegate.get(index);
        }
        int size = delegate.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + (size - 1) + "].");
        }
        return delegate.get(size - 1 - index);
    }

    /** The reversed view's iterator walks the list's own ListIterator backwards (the class R8 merged it into). */
    @Override
    public java.util.Iterator<Object> iterator() {
        return reversed ? new b0.B_2(delegate.listIterator(delegate.size())) : super.iterator();
    }
}
