package P;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The key of a lazy list's item at an index, as the inlined items(list, key) and
 * itemsIndexed(list, key) build it: the key selector applied to the list's element there (with its
 * index first, for itemsIndexed's two-argument selector). kind is the merged lambda's case as its
 * caller passes it (the history list's 17; the keyboard rails' 13 to 18, which the files also name
 * B.q_2 and app.util.ItemProvider).
 */
public final class ItemKeyLambda implements Function1 {
    public final Object key;
    public final int kind;
    public final List items;

    public ItemKeyLambda(Object key, int kind, List items) {
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        Object item = items.get(((Number) index).intValue());
        return key instanceof Function2 ? ((Function2) key).invoke(index, item) : ((Function1) key).invoke(item);
    }
}
