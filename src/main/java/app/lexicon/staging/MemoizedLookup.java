/*
 * Wraps a lookup function with a HashMap cache supplied by the caller and returns a positive
 * Integer or null. Results that are null or below 1 count as misses. Once an input has been
 * cached, later calls read the map instead of calling the lookup.
 */
package app.lexicon.staging;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MemoizedLookup implements Function1 {
    public final int kind;
    public final HashMap cache;
    public final Function1 lookup;

    public MemoizedLookup(HashMap cache, Function1 lookup, int kind) {
        this.kind = kind;
        this.cache = cache;
        this.lookup = lookup;
    }

    @Override
    public Object invoke(Object param) {
        return this.kind == 0
                ? this.invoke((String) param)
                : this.invoke((String) param);
    }

    // misses are cached as -1 so the lookup runs once per input
    private Integer invoke(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        HashMap map = this.cache;
        Integer value = (Integer) map.get(input);

        if (value != null) {
            // A negative cached entry records an earlier miss and is returned as null.
            value = value < 0 ? null : value;
        } else {
            value = (Integer) this.lookup.invoke(input);
            // Zero also counts as a miss: a lookup result of 0 is stored as -1 and returned as
            // null, while a result of 4 is stored as 4 and returned.
            value = value == null || value.intValue() < 1 ? null : value;
            map.put(input, value != null ? value.intValue() : -1);
        }

        return value;
    }
}
