// Stand-in for kotlin.collections.CollectionsKt (listOf of one element), under the name the app files use.
package util;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Singletons {
    private Singletons() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
