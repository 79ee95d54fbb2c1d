// Stand-in for kotlin.collections.CollectionsKt (MutableCollections helpers), under the name the app files use.
package collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class MutableCollectionHelper {
    private MutableCollectionHelper() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean addTo(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
