// Stand-in for kotlin.collections.ArraysKt and SetsKt (array and set helpers), under the name the app files use.
package collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }

    public static Object first(Object[] array) {
        return ArraysKt.first(array);
    }
}
