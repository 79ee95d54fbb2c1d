// Stands in for BackHandler's SideEffect under its minified name: keeps the callback's enabled flag current.
package c;

import kotlin.Unit;

public final class c_2 implements C3.a_2 {
    private final e_2 callback;
    private final boolean enabled;

    public c_2(e_2 callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Unit b() {
        callback.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
