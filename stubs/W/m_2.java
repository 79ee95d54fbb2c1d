// Stand-in for compose-runtime's persistent hash map TrieNode: here one immutable snapshot of the entries (e is the empty one).
package W;

import java.util.Collections;
import java.util.Map;

public final class m_2 {
    public static final m_2 e = new m_2(Collections.emptyMap());

    public final Map<Object, Object> map;

    public m_2(Map<Object, Object> map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
