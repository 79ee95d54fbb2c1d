/*
 * Map type on the c_2 base whose lookups accept only l0_2 keys and T0_2 values. Any other argument
 * makes containsKey and containsValue return false, get return null and getOrDefault return the
 * given default, without reaching the base class. Both b_4 and e hand out a new PersistentMapView
 * whose map field points back here, and EMPTY is one shared instance built at class load.
 */
package app.state2;

import R.T0_2;
import R.j0_2;
import R.l0_2;
import W.c_2;
import W.e_2;
import W.m_2;

import java.util.Map;

public final class PersistentMap extends c_2 implements j0_2 {

    public static final PersistentMap EMPTY;

    public PersistentMap(m_2 trieNode, int i) {
        super(trieNode, i);
    }

    @Override
    public final e_2 b_4() {
            PersistentMapView view = new PersistentMapView(this);
            view.map = this;
            return view;
    }

    @Override
    public final boolean containsKey(Object objArr) {
        return (objArr instanceof l0_2) ? super.containsKey((l0_2) objArr) : false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return (obj instanceof T0_2) ? super.containsValue((T0_2) obj) : false;
    }

    @Override
    public final U.c_2 e() {
        PersistentMapView setView = new PersistentMapView(this);
        setView.map = this;
        return setView;
    }

    @Override
    public final Object get(Object obj) {
        return (obj instanceof l0_2) ? (T0_2) super.get((l0_2) obj) :  null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // For a key of another type the default comes back as given, without the cast.
        return (key instanceof l0_2) ? (T0_2) super.getOrDefault((l0_2) key, (T0_2) defaultValue) : defaultValue;
    }

    static {
        PersistentMap persistentMap = new PersistentMap(m_2.e, 0);
        EMPTY = persistentMap;
    }
}
