// Stands in for kotlin.collections.EmptyMap: w_2.d is Kotlin's empty read-only map itself.
package p3;

import java.util.Map;

public final class w_2 {
    private w_2() {}

    public static final Map d = kotlin.collections.MapsKt.emptyMap();
}
