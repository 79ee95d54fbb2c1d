// Stand-in for compose-runtime's PersistentHashMapBuilder: f the current node (a new one after each change), i the size, e the ownership; a() builds.
package W;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public class e_2 extends AbstractMap<Object, Object> implements U.c_2 {
    public m_2 f;
    public int i;
    public Y.b_2 e = new Y.b_2();

    public e_2(c_2 map) {
        this.f = map.d;
        this.i = map.size();
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return f.map.entrySet();
    }

    @Override
    public int size() {
        return i;
    }

    @Override
    public boolean containsKey(Object key) {
        return f.map.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return f.map.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        // Each change copies the whole map into a new node and never uses the ownership e; the
        // real builder edits owned nodes in place.
        HashMap<Object, Object> m = new HashMap<>(f.map);
        Object old = m.put(key, value);
        f = new m_2(m);
        i = m.size();
        return old;
    }

    @Override
    public Object remove(Object key) {
        if (!f.map.containsKey(key)) {
            return null;
        }
        HashMap<Object, Object> m = new HashMap<>(f.map);
        Object old = m.remove(key);
        f = new m_2(m);
        i = m.size();
        return old;
    }

    /** build. */
    @Override
    public c_2 a() {
        return new c_2(f, i);
    }
}
