// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration (the SemanticsPropertyReceiver a semantics block fills).
package J0;

import java.util.LinkedHashMap;
import java.util.Map;

public class j implements app.semantics.SemanticsPropertyReceiver {
    /** the properties set */
    public final Map<v_2, Object> d = new LinkedHashMap<>();
    /** isMergingSemanticsOfDescendants */
    public boolean b;
    /** isClearingSemantics */
    public boolean c;

    /** set(key, value) */
    public void j(v_2 key, Object value) {
        d.put(key, value);
    }

    @Override
    public void set(v_2 key, Object value) {
        j(key, value);
    }

    /** getOrNull(key) */
    public Object d(v_2 key) {
        return d.get(key);
    }

    /** contains(key) */
    public boolean e(v_2 key) {
        return d.containsKey(key);
    }
}
