// Stands in for kotlinx.coroutines' builders under an invented name (BuildersKt, CoroutineScopeKt, JobKt): launch,
// withContext, createJob / create = CompletableDeferred(), createScope / newScope = CoroutineScope(context); hands on to O3.w_2.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobImpl;

public final class CoroutinesKt {
    private CoroutinesKt() {
    }

    /** launch(scope, context, start, block); mask bit 1: default context, bit 2: default start. */
    public static O3.e0_2 launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return O3.w_2.u(scope, context, start, block, mask);
    }

    public static O3.e0_2 launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return O3.w_2.u(scope, context, start, block, mask);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return O3.w_2.D(context, block, continuation);
    }

    /** CompletableDeferred(). */
    public static O3.m_2 createJob() {
        return new O3.m_2(true);
    }

    /** SupervisorJob(). */
    public static CompletableJob newContext() {
        return new O3.o0_2(null);
    }

    /** CompletableDeferred(). */
    public static O3.m_2 create() {
        return new O3.m_2(true);
    }

    public static T3.c_2 createScope(CoroutineContext context) {
        return O3.w_2.b(context);
    }

    public static T3.c_2 newScope(CoroutineContext context) {
        return O3.w_2.b(context);
    }
}
