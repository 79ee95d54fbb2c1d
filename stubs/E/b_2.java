// Stand-in for the composed factory of toggleable (kind 1: onValueChange takes the new Boolean) and selectable (kind 0: onClick) with a role.
package E;

import kotlin.jvm.functions.Function3;

public final class b_2 implements Function3<Object, Object, Object, Object> {
    private final boolean value;
    private final boolean enabled;
    private final Object role;
    private final Object handler;
    private final int kind;

    public b_2(boolean value, boolean enabled, Object role, Object handler, int kind) {
        this.value = value;
        this.enabled = enabled;
        this.role = role;
        this.handler = handler;
        this.kind = kind;
    }

    /** (Modifier, Composer, changed) -> the toggleable or selectable modifier */
    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        androidx.compose.ui.Modifier m = C0.Nodes.mod(modifier);
        if (kind == 1) {
            return androidx.compose.foundation.selection.b_2.d(m, value, enabled, role, handler, 0);
        }
        return m.h(androidx.compose.foundation.selection.b_2.b(d0.n_2.a, value, role, enabled ? handler : (kotlin.jvm.functions.Function0<Object>) () -> null, 0));
    }
}
