// Stand-in for kotlin.collections.MapsKt, under the name the app files use.
package collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class MapFactory {
    private MapFactory() {
    }

    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static Map mapOf(kotlin.Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map mapOf(kotlin.Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map mapOf(app.core.ValuePair pair) {
        return MapsKt.mapOf(pair.toPair());
    }

    public static Map mapOf(app.core.ValuePair[] pairs) {
        // An empty array gives a new, empty LinkedHashMap in this stub, unlike Kotlin's mapOf,
        // which returns the shared empty map when given no pairs.
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (app.core.ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOfArray(kotlin.Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map plus(Map map, kotlin.Pair pair) {
        return MapsKt.plus(map, pair);
    }

    /** MapsKt.plus(map, other): a LinkedHashMap of map with other's entries put over it (the type R8 left at the call). */
    public static LinkedHashMap plus(Map map, Map other) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.putAll(other);
        return result;
    }

    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map toMap(kotlin.Pair[] pairs) {
        return MapsKt.toMap(pairs);
    }
}
