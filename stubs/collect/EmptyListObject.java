// Stand-in for kotlin.collections.EmptyList (the empty list object), under the name the app files use.
package collect;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class EmptyListObject extends AbstractList implements RandomAccess {
    public static final EmptyListObject INSTANCE = new EmptyListObject();

    private EmptyListObject() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
