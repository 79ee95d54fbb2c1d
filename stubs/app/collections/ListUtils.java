// Stand-in for kotlin.collections.CollectionsKt (list builders and index helpers), under the name the app files use.
package app.collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {
    }

    public static List arrayAsList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static I3.g_2 indexRange(Collection collection) {
        return new I3.g_2(0, collection.size() - 1);
    }

    /**
     * Kotlin's indices gives an IntRange, while this gives a CodePointRange from 0 to size - 1
     * with step 1, so an empty collection gives 0 to -1.
     */
    public static app.text.range.CodePointRange indices(Collection collection) {
        return new app.text.range.CodePointRange(0, collection.size() - 1, 1);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
