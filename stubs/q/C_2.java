// Stands in for androidx.collection.MutableScatterMap under its minified name, with its open-addressing
// layout, which the app's own code walks: a = metadata (one control byte a slot, below 128 = full,
// grouped eight to a long, sentinel at index capacity), b = keys, c = values. d = findInsertIndex
// (index, or ~index of a new slot already marked full), e = get, g = remove, h = removeValueAt, a() = clear.
package q;

import java.util.Arrays;

public class C_2<K, V> {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public long[] a;
    public Object[] b;
    public Object[] c;
    public int capacity;
    public int size;
    private int growthLimit;

    public C_2() {
        this(6);
    }

    public C_2(int initialCapacity) {
        init(initialCapacity > 0 ? (-1 >>> Integer.numberOfLeadingZeros(initialCapacity)) : 0);
    }

    private void init(int newCapacity) {
        capacity = newCapacity;
        if (newCapacity == 0) {
            a = I_2.a;
        } else {
            a = new long[(newCapacity + 15) >> 3];
            Arrays.fill(a, ALL_EMPTY);
            writeMeta(newCapacity, SENTINEL);
        }
        b = new Object[newCapacity];
        c = new Object[newCapacity];
        growthLimit = loadedCapacity(newCapacity) - size;
    }

    private static int loadedCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    private long readMeta(int index) {
        return (a[index >> 3] >>> ((index & 7) << 3)) & 0xFFL;
    }

    /**
     * Only the slot's own byte is written; androidx also mirrors the first group's bytes into
     * cloned bytes after the sentinel, which stay empty here.
     */
    private void writeMeta(int index, long value) {
        int shift = (index & 7) << 3;
        a[index >> 3] = (a[index >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = (key == null ? 0 : key.hashCode()) * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    /**
     * The stub probes one slot at a time, starting at (hash >>> 7) & capacity; androidx probes
     * eight-slot groups on a triangular sequence, so a key may land in a different slot here.
     */
    private int findKeyIndex(Object key) {
        if (capacity == 0) {
            return -1;
        }
        int hash = hash(key);
        long h2 = hash & 0x7F;
        int index = (hash >>> 7) & capacity;
        for (int probes = 0; probes <= capacity; probes++) {
            long control = readMeta(index);
            if (control == EMPTY) {
                return -1;
            }
            if (control == h2 && (key == null ? b[index] == null : key.equals(b[index]))) {
                return index;
            }
            index = (index + 1) & capacity;
        }
        return -1;
    }

    /** findInsertIndex */
    public final int d(Object key) {
        int found = findKeyIndex(key);
        if (found >= 0) {
            return found;
        }
        // The stub always grows once the limit is spent, whereas androidx may instead rehash in
        // place to clear deleted slots.
        if (growthLimit <= 0) {
            resize(capacity == 0 ? 7 : capacity * 2 + 1);
        }
        int hash = hash(key);
        int index = (hash >>> 7) & capacity;
        while (true) {
            long control = readMeta(index);
            if (control == EMPTY || control == DELETED) {
                if (control == EMPTY) {
                    growthLimit--;
                }
                size++;
                writeMeta(index, hash & 0x7F);
                return ~index;
            }
            index = (index + 1) & capacity;
        }
    }

    private void resize(int newCapacity) {
        long[] oldMeta = a;
        Object[] oldKeys = b;
        Object[] oldValues = c;
        int oldCapacity = capacity;
        size = 0;
        init(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            if (((oldMeta[i >> 3] >>> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                int slot = ~d(oldKeys[i]);
                b[slot] = oldKeys[i];
                c[slot] = oldValues[i];
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final V e(Object key) {
        int index = findKeyIndex(key);
        return index >= 0 ? (V) c[index] : null;
    }

    public final void put(K key, V value) {
        int index = d(key);
        if (index < 0) {
            index = ~index;
        }
        b[index] = key;
        c[index] = value;
    }

    public final V g(Object key) {
        int index = findKeyIndex(key);
        return index >= 0 ? h(index) : null;
    }

    @SuppressWarnings("unchecked")
    public final V h(int index) {
        size--;
        writeMeta(index, DELETED);
        Object old = c[index];
        b[index] = null;
        c[index] = null;
        return (V) old;
    }

    public final void a() {
        size = 0;
        if (capacity != 0) {
            Arrays.fill(a, ALL_EMPTY);
            writeMeta(capacity, SENTINEL);
        }
        Arrays.fill(b, null);
        Arrays.fill(c, null);
        growthLimit = loadedCapacity(capacity);
    }

    public final int getSize() {
        return size;
    }
}
