// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap: the composition locals provided at a place, a map from each local to its value.
package R;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface j0_2 extends runtime.CompositionContext, runtime.LocalsMap, runtime.LocalMap, app.runtime.CompositionLocalMap,
        app.runtime.CompositionContext, app.compose.runtime.CompositionContext, R.LocalValues {
    j0_2 EMPTY = new Locals(new HashMap<>());

    /** The value of local here: the provided one, else its default. */
    default Object read(y_2 local) {
        Map m = (Map) this;
        if (!m.containsKey(local)) {
            return local.defaultValue();
        }
        Object v = m.get(local);
        return v instanceof T0_2 ? ((T0_2) v).getValue() : v;
    }

    /** This map with values (ProvidedValue items) added over it. */
    default j0_2 with(Object[] provided) {
        HashMap m = new HashMap((Map) this);
        for (Object p : provided) {
            if (p != null) {
                m0_2 v = (m0_2) p;
                m.put(v.a, v.b);
            }
        }
        return new Locals(m);
    }

    /** The map the composer keeps. */
    final class Locals extends HashMap<Object, Object> implements j0_2 {
        Locals(Map<Object, Object> values) {
            super(values);
        }
    }
}
