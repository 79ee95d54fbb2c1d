// Stands in for androidx.collection.MutableObjectList under its minified name.
package q;

import java.util.ArrayList;

public class v_2<E> extends ArrayList<E> {
    public v_2(int initialCapacity) {
        super(initialCapacity);
    }
}
