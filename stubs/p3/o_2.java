// Stands in for kotlin.collections.CollectionsKt (the CollectionsKt part: listOf, indices, ...) under
// R8-minified names; each member hands on to the real CollectionsKt.
package p3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 {
    private o_2() {}

    /** binarySearch$default(list, element): the whole list. */
    public static int g0(List list, Comparable element) {
        return CollectionsKt.binarySearch(list, element, 0, list.size());
    }

    /** indices */
    public static I3.g_2 h0(Collection collection) {
        return new I3.g_2(0, collection.size() - 1, 1);
    }

    /** lastIndex */
    public static int i0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** listOf(vararg) */
    public static List j0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(element) */
    public static List k0(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    /** mutableListOf(vararg) */
    public static ArrayList l0(Object[] elements) {
        return (ArrayList) CollectionsKt.mutableListOf(elements);
    }

    /** throwCountOverflow */
    public static void o0() {
        CollectionsKt.throwCountOverflow();
    }

    /** throwIndexOverflow */
    public static void p0() {
        CollectionsKt.throwIndexOverflow();
    }
}
