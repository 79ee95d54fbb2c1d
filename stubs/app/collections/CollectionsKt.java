// Stand-in for kotlin.collections.CollectionsKt (collection extension functions), under the name the app files use.
package app.collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static List D0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
