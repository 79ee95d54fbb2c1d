// Stands in for kotlinx.coroutines.flow.SharingStarted (minified): a = Eagerly, a(stop, mask) = WhileSubscribed(stop).
package R3;

import kotlinx.coroutines.flow.SharingStarted;

public final class U_2 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    private U_2() {
    }

    public static SharingStarted a(long stopTimeoutMillis, int mask) {
        return SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
    }
}
