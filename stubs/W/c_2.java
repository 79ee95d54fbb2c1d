// Stand-in for compose-runtime's PersistentHashMap: an immutable map over a node (d); b_4 and e give builders.
package W;

import java.util.AbstractMap;
import java.util.Set;

public class c_2 extends AbstractMap<Object, Object> {
    public final m_2 d;
    public final int size;

    public c_2(m_2 node, int size) {
        this.d = node;
        this.size = size;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return d.map.entrySet();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return d.map.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return d.map.get(key);
    }

    /** builder. */
    public e_2 b_4() {
        return new e_2(this);
    }

    /** builder, as PersistentMap.Builder. */
    public U.c_2 e() {
        return b_4();
    }
}
