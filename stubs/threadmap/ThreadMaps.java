// Stand-in for androidx.compose.runtime.internal's empty ThreadMap.
package threadmap;

public final class ThreadMaps {
    public static final ThreadMap empty = new ThreadMap(0, new long[0], new Object[0]);

    private ThreadMaps() {
    }
}
