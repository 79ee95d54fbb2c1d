/*
 * A two-argument suspend lambda that calls ensureRuntime on the engine and returns Unit. invoke
 * creates a copy bound to the continuation, runs it, and returns Unit whatever invokeSuspend
 * returned.
 */
package app.asr;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Action2;
import suspending.SuspendLambdaBase;

public final class EngineStopJob extends SuspendLambdaBase implements Action2 {
    public final LanveVelEngine engine;

    public EngineStopJob(LanveVelEngine engine, Continuation continuation) {
        super(2, continuation);
        this.engine = engine;
    }

    @Override // functions.Action2
    public final Object invoke(Object scope, Object continuation) {
        EngineStopJob job = (EngineStopJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override // suspending.SuspendLambdaBase
    public final Continuation create(Object value, Continuation continuation) {
        return new EngineStopJob(this.engine, continuation);
    }

    @Override // suspending.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Nothing is caught here, unlike EngineStartJob, so an AsrException from ensureRuntime
        // reaches the caller.
        this.engine.ensureRuntime();
        return Unit.INSTANCE;
    }
}
