// Stands in for androidx.arch.core.internal.SafeIterableMap under its minified name: an insertion-ordered
// map that may change while it is walked (f = the live iterators).
package o;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class f_2 {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
    public final WeakHashMap<Object, Boolean> f = new WeakHashMap<>();

    /** Puts the value unless the key is present; returns the value already there, or null. */
    public Object putIfAbsent(Object key, Object value) {
        Object old = map.get(key);
        if (old != null) {
            return old;
        }
        map.put(key, value);
        return null;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }

    public int size() {
        return map.size();
    }

    public Iterable<Map.Entry<Object, Object>> entries() {
        return map.entrySet();
    }
}
