// Stands in for androidx.collection.MutableScatterSet under its minified name: a = add, j = remove,
// g = isEmpty.
package q;

import java.util.LinkedHashSet;

public class F_2<E> {
    private final LinkedHashSet<E> elements = new LinkedHashSet<>();

    public final boolean a(E element) {
        return elements.add(element);
    }

    public final boolean j(Object element) {
        return elements.remove(element);
    }

    public final boolean g() {
        return elements.isEmpty();
    }

    public final int getSize() {
        return elements.size();
    }
}
