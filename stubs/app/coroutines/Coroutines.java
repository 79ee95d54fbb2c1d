// Stands in for kotlinx.coroutines.BuildersKt under an invented name: runIn = withContext (via O3.w_2).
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
}
