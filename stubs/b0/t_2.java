// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap: a map whose reads tie it to the composing screen and whose writes recompose it.
package b0;

import androidx.compose.runtime.StateObservation;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class t_2<K, V> extends AbstractMap<K, V> {
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    @Override
    public V get(Object key) {
        StateObservation.read(this);
        return entries.get(key);
    }

    @Override
    public V put(K key, V value) {
        V old = entries.put(key, value);
        StateObservation.written(this);
        return old;
    }

    @Override
    public V remove(Object key) {
        V old = entries.remove(key);
        StateObservation.written(this);
        return old;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        StateObservation.read(this);
        return entries.entrySet();
    }
}
