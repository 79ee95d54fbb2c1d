package app.keyboard;

import kotlin.Unit;

/**
 * The composable body Defaults wraps (its one instance, DEFAULT): content that shows nothing, as a
 * host view's default content; it skips when the composer allows.
 */
public final class State implements C3.d_2 {
    public static final State DEFAULT = new State();

    private State() {
    }

    @Override
    public Object k(Object composer, Object changed) {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        }
        return Unit.INSTANCE;
    }
}
