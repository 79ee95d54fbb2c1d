// Stand-in for kotlin.collections.MapsKt (emptyMap), under the name the app files use.
package collect;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class AccessorsKt {
    public static final Map EMPTY = MapsKt.emptyMap();

    private AccessorsKt() {
    }
}
