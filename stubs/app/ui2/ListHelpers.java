// Stand-in for kotlin.collections.CollectionsKt (list builders and index helpers), under the name the app files use.
package app.ui2;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }
}
