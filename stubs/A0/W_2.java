// Stand-in for the R8 lambda class of the lazy-list DSL that gives an item's content type from its index (id 1: items(list) with the default contentType, which is null).
package A0;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class W_2 implements Function1<Object, Object> {
    private final int id;
    private final List<?> items;

    public W_2(int id, List<?> items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // items(list, contentType = { null }): the type of items[index] is null.
        Object item = items.get(((Number) index).intValue());
        return id == 1 ? null : item;
    }
}
