/*
 * Default bodies for two suspending compute methods and two consume methods that ignore every
 * argument: the compute methods build a new o_2 from 0L and the consume methods return 0L.
 */
package app.flow;

import X0.o_2;

import kotlin.coroutines.Continuation;

// Every default reports that nothing was consumed.
public interface FlowDefaults {
    default Object computeSingle(long value, Continuation continuation) {
        return new o_2(0L);
    }

    default Object computePair(long first, long second, Continuation continuation) {
        return new o_2(0L);
    }

    default long consumeSingle(long value, int mode) {
        return 0L;
    }

    default long consumePair(int mode, long first, long second) {
        return 0L;
    }
}
