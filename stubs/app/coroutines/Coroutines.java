// Stands in for kotlinx.coroutines.BuildersKt under an invented name: runIn = withContext, launch (via O3.w_2).
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class Coroutines {
    private Coroutines() {
    }

    public static Object runIn(CoroutineContext context, Function2 block, Continuation continuation) {
        return O3.w_2.D(context, block, continuation);
    }

    /** launch(scope, context, start, block); mask bit 1: default context, bit 2: default start. */
    public static O3.e0_2 launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, kotlinx.coroutines.CoroutineStart start, Function2 block, int mask) {
        return O3.w_2.u(scope, context, start, block, mask);
    }
}
