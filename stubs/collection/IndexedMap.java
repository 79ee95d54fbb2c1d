// Stands in for androidx.collection.SparseArrayCompat under an invented name: int keys kept sorted beside
// their values; removal marks a slot deleted (dirty) until the next compaction.
package collection;

import java.util.Arrays;

public class IndexedMap {
    private static final Object DELETED = new Object();
    public int[] keys;
    public Object[] values;
    public int count;
    public boolean dirty;

    public IndexedMap() {
        this(10);
    }

    public IndexedMap(int initialCapacity) {
        keys = new int[Math.max(initialCapacity, 0)];
        values = new Object[Math.max(initialCapacity, 0)];
    }

    private void gc() {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            Object value = values[i];
            if (value != DELETED) {
                keys[kept] = keys[i];
                values[kept] = value;
                kept++;
            }
        }
        for (int i = kept; i < count; i++) {
            values[i] = null;
        }
        dirty = false;
        count = kept;
    }

    public int size() {
        if (dirty) {
            gc();
        }
        return count;
    }

    public int keyAt(int index) {
        if (dirty) {
            gc();
        }
        return keys[index];
    }

    public Object valueAt(int index) {
        if (dirty) {
            gc();
        }
        return values[index];
    }

    public Object get(int key) {
        int i = Arrays.binarySearch(keys, 0, count, key);
        return i < 0 || values[i] == DELETED ? null : values[i];
    }

    public void put(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (i < count && values[i] == DELETED) {
            keys[i] = key;
            values[i] = value;
            return;
        }
        if (dirty && count >= keys.length) {
            gc();
            i = ~Arrays.binarySearch(keys, 0, count, key);
        }
        if (count >= keys.length) {
            int capacity = Math.max(count * 2, 4);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    public void remove(int key) {
        int i = Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0 && values[i] != DELETED) {
            values[i] = DELETED;
            dirty = true;
        }
    }
}
