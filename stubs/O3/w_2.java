// Stands in for kotlinx.coroutines top-level functions (R8-merged BuildersKt, CoroutineScopeKt, JobKt, SupervisorKt,
// CompletableDeferredKt): u = launch, D = withContext, y = runBlocking, b = CoroutineScope(), c = SupervisorJob(),
// a = CompletableDeferred(), e = cancel(scope), j = ensureActive(context).
package O3;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

public final class w_2 {
    private w_2() {
    }

    /** launch(scope, context, start, block); mask bit 1: default context, bit 2: default start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static n0_2 u(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        boolean lazy = start == CoroutineStart.LAZY;
        n0_2 coroutine = new n0_2(newContext, !lazy);
        if (lazy) {
            coroutine.prepareLazy(block);
        } else {
            coroutine.start(start, coroutine, block);
        }
        return coroutine;
    }

    /** withContext(context, block): the block gets its scope as a u_2 and its continuation as an s3.d_2. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object D(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, (scope, cont) -> block.invoke(u_2.of(scope), s3.d_2.of(cont)), continuation);
    }

    /** runBlocking(context, block). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object y(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, (scope, cont) -> block.invoke(u_2.of(scope), s3.d_2.of(cont)));
    }

    /** CoroutineScope(context). */
    public static T3.c_2 b(CoroutineContext context) {
        if (context.get(kotlinx.coroutines.Job.Key) == null) {
            context = context.plus(new kotlinx.coroutines.JobImpl(null));
        }
        return new T3.c_2(context);
    }

    /** SupervisorJob(). */
    public static o0_2 c() {
        return new o0_2(null);
    }

    /** CompletableDeferred(). */
    public static m_2 a() {
        return new m_2(true);
    }

    /** scope.cancel(cause). */
    public static void e(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** context.ensureActive(). */
    public static void j(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
