// Stands in for kotlin.collections.Grouping (minified: w = sourceIterator, g = keyOf); is a real Grouping.
package p3;

import java.util.Iterator;

public interface y_2 extends kotlin.collections.Grouping {

    Iterator w();

    Object g(Object element);

    @Override
    default Iterator sourceIterator() {
        return w();
    }

    @Override
    default Object keyOf(Object element) {
        return g(element);
    }
}
