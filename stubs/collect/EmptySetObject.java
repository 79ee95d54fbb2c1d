// Stand-in for kotlin.collections.EmptySet (the empty set object), under the name the app files use.
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptySetObject extends AbstractSet {
    public static final EmptySetObject INSTANCE = new EmptySetObject();

    private EmptySetObject() {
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
