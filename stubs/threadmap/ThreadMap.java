// Stand-in for androidx.compose.runtime.internal.ThreadMap (SnapshotThreadLocal's map): thread ids sorted, each with its value; with() gives a new map.
package threadmap;

import java.util.Arrays;

public final class ThreadMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ThreadMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /** The index of id, or a negative number when absent. */
    public int find(long id) {
        return Arrays.binarySearch(keys, 0, size, id);
    }

    /** A new map that also holds id with value. */
    public ThreadMap with(long id, Object value) {
        int at = -(find(id) + 1);
        long[] k = new long[size + 1];
        Object[] v = new Object[size + 1];
        System.arraycopy(keys, 0, k, 0, at);
        System.arraycopy(values, 0, v, 0, at);
        k[at] = id;
        v[at] = value;
        System.arraycopy(keys, at, k, at + 1, size - at);
        System.arraycopy(values, at, v, at + 1, size - at);
        return new ThreadMap(size + 1, k, v);
    }
}
