/*
 * Exposes a zero-argument property read whose source depends on mode: 0 returns the layout
 * direction of a ModelConfig receiver, and any other value returns the receiver's getValue.
 */
package app.keyboard;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

// Lambda-to-reference adapters.
public final class PropertyAccessor extends PropertyReference0 implements KProperty0 {
    public final int mode;

    public PropertyAccessor(int flags, int mode, Class owner, Object receiver, String name, String sig) {
        super(receiver, owner, name, sig, flags);
        this.mode = mode;
    }

    @Override
    public final KCallable computeReflected() {
        // Returns itself as the reflected callable, so no separate reflection lookup is made.
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return ((ModelConfig) receiver).getLayoutDirection();
            default:
                return ((R.Z_2) receiver).getValue();
        }
    }
}
