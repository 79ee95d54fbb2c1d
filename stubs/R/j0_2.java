// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap: the composition locals provided at a place.
package R;

import java.util.HashMap;

public class j0_2 implements R.LocalValues, runtime.CompositionContext, runtime.LocalsMap, runtime.LocalMap, app.runtime.CompositionLocalMap,
        app.runtime.CompositionContext, app.compose.runtime.CompositionContext {
    public static final j0_2 EMPTY = new j0_2(new HashMap<>());

    private final HashMap<y_2, Object> values;

    private j0_2(HashMap<y_2, Object> values) {
        this.values = values;
    }

    /** This map with values (ProvidedValue items) added over it. */
    public j0_2 with(Object[] provided) {
        HashMap<y_2, Object> m = new HashMap<>(values);
        for (Object p : provided) {
            if (p != null) {
                m0_2 v = (m0_2) p;
                m.put(v.a, v.b);
            }
        }
        return new j0_2(m);
    }

    public Object read(y_2 local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public Object get(Object local) {
        return read((y_2) local);
    }
}
