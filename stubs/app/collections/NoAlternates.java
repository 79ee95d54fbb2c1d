// Stand-in for kotlin.collections.EmptySet (the empty set object), under the name the app files use.
package app.collections;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class NoAlternates extends AbstractSet {
    public static final NoAlternates INSTANCE = new NoAlternates();

    private NoAlternates() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
