// Stand-in for kotlin.collections.MapsKt, under the name the app files use.
package app.util.collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class MapFactory {
    private MapFactory() {
    }

    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map toMap(kotlin.Pair[] pairs) {
        return MapsKt.toMap(pairs);
    }
}
