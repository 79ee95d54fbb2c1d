// Stand-in for kotlin.collections.MapsKt (mapCapacity), under the name the app files use.
package app.lists;

import kotlin.collections.MapsKt;

public final class MapFactory {
    private MapFactory() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
