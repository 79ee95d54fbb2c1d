// Stand-in for kotlin.collections.MapsKt (emptyMap), under the name the app files use.
package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class AttributeMaps {
    public static final Map EMPTY = MapsKt.emptyMap();

    private AttributeMaps() {
    }
}
