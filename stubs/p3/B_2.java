// Stands in for kotlin.collections.MapsKt under R8-minified names; each member hands on to the real
// MapsKt. Pairs may come as o3.i_2 or as kotlin.Pair.
package p3;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class B_2 {
    private B_2() {}

    // The real MapsKt accepts only kotlin.Pair, whereas this stub first turns an o3.i_2 into one
    // by its toPair, so either kind reaches MapsKt as a kotlin.Pair.
    static kotlin.Pair pair(Object pair) {
        return pair instanceof o3.i_2 ? ((o3.i_2) pair).toPair() : (kotlin.Pair) pair;
    }

    static kotlin.Pair[] pairs(Object[] pairs) {
        kotlin.Pair[] result = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = pair(pairs[i]);
        }
        return result;
    }

    /** getValue(map, key) */
    public static Object V(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** mapCapacity */
    public static int W(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair) */
    public static Map X(Object pair) {
        return MapsKt.mapOf(pair(pair));
    }

    /** mapOf(vararg pairs) */
    public static Map Y(Object... pairs) {
        return MapsKt.mapOf(pairs(pairs));
    }

    /** plus(map) */
    public static LinkedHashMap Z(Map map, Map other) {
        return (LinkedHashMap) MapsKt.plus(map, other);
    }

    /** putAll(vararg pairs) */
    public static void b0(Map map, Object... pairs) {
        MapsKt.putAll(map, pairs(pairs));
    }

    /** toMap(pairs) */
    public static Map c0(Iterable pairs) {
        java.util.ArrayList real = new java.util.ArrayList();
        for (Object pair : pairs) {
            real.add(pair(pair));
        }
        return MapsKt.toMap(real);
    }

    /** toMap(map) */
    public static Map d0(Map map) {
        return MapsKt.toMap(map);
    }

    /** toMutableMap */
    public static LinkedHashMap e0(Map map) {
        return (LinkedHashMap) MapsKt.toMutableMap(map);
    }
}
