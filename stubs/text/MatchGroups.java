// Stand-in for kotlin.collections.ReversedListReadOnly (a list read back to front), under the name the app files use.
package text;

import iterators.ReversedIterator;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public final class MatchGroups extends AbstractList {
    private final List delegate;

    public MatchGroups(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator iterator() {
        return new ReversedIterator(delegate.listIterator(delegate.size()));
    }
}
