// Stands in for kotlin.collections.builders.MapBuilder (internal in Kotlin, so a map of its own;
// minified: c = build, after which it is read-only).
package q3;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class e_2<K, V> extends AbstractMap<K, V> implements java.io.Serializable {
    private final LinkedHashMap<K, V> backing = new LinkedHashMap<>();
    private boolean readOnly;

    public e_2() {}

    public e_2(int initialCapacity) {}

    /**
     * Unlike Kotlin's MapBuilder, a second build call here does not throw.
     */
    public e_2<K, V> c() {
        readOnly = true;
        return this;
    }

    private void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        checkIsMutable();
        return backing.put(key, value);
    }

    @Override
    public V get(Object key) {
        return backing.get(key);
    }

    @Override
    public V remove(Object key) {
        checkIsMutable();
        return backing.remove(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return readOnly ? Collections.unmodifiableMap(backing).entrySet() : backing.entrySet();
    }
}
