// Stands in for kotlinx.coroutines.BuildersKt (launch, with the mask of its default arguments) under an invented name.
package app.ui2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class Scopes {
    private Scopes() {
    }

    public static O3.e0_2 launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return O3.w_2.u(scope, context, start, block, mask);
    }
}
