// Stand-in for kotlin.collections.CollectionsKt (collection extension functions), under the name the app files use.
package app.util;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's plus is typed to return List; each method here casts the result to ArrayList, the class
 * plus builds.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static ArrayList plus(Iterable a, Iterable b) {
        return (ArrayList) CollectionsKt.plus(a, b);
    }

    public static ArrayList plus(Collection a, Iterable b) {
        return (ArrayList) CollectionsKt.plus(a, b);
    }

    public static ArrayList plus(Collection a, Object element) {
        return (ArrayList) CollectionsKt.plus(a, element);
    }
}
