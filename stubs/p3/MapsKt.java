// Stands in for kotlin.collections.MapsKt under R8-minified names (as p3.B_2).
package p3;

import java.util.Map;

public final class MapsKt {
    private MapsKt() {}

    /** mapOf(vararg pairs) */
    public static Map Y(Object... pairs) {
        return B_2.Y(pairs);
    }

    /** getValue(map, key) */
    public static Object V(Object key, Map map) {
        return B_2.V(key, map);
    }
}
