/*
 * View over a PersistentMap with the same key and value type guards, plus remove, which returns
 * null for a key of another type.
 */
package app.state2;

import R.T0_2;
import R.l0_2;
import W.c_2;
import W.e_2;

public final class PersistentMapView extends e_2 {

  public PersistentMap map;

  public PersistentMapView(c_2 maps) {
    super(maps);
  }

  @Override
  public final boolean containsKey(Object obj) {
    return !(obj instanceof l0_2) ? false : super.containsKey((l0_2) obj);
  }

  @Override
  public final boolean containsValue(Object obj) {
    return !(obj instanceof T0_2) ? false : super.containsValue((T0_2) obj);
  }

  @Override
  public final PersistentMap a() {
    PersistentMap copy = this.map;
    // a() returns the map it last produced while the inherited f is still that map's d. Otherwise
    // it replaces e with a new Y.b_2 and wraps f and the inherited i in a new PersistentMap. It
    // stores the result in map so the next call can reuse it.
    if (this.f != copy.d) {
      this.e = new Y.b_2();
      copy = new PersistentMap(this.f, i);
    }
    this.map = copy;
    return copy;
  }

  @Override
  public final Object get(Object obj) {
    return !(obj instanceof l0_2) ? null : (T0_2) super.get((l0_2) obj);
  }

  @Override
  public final Object getOrDefault(Object obj, Object obj2) {
      return !(obj instanceof l0_2) ? obj2 : (T0_2) super.getOrDefault((l0_2) obj, (T0_2) obj2);
  }

  @Override
  public final Object remove(Object obj) {
      return !(obj instanceof l0_2) ? null : (T0_2) super.remove((l0_2) obj);
  }
}
