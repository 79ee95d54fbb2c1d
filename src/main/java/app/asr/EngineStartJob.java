/*
 * A two-argument suspend lambda that checks the engine runtime and reports the outcome as a
 * Boolean. invoke builds a fresh copy bound to the given continuation and runs it at once;
 * invokeSuspend yields TRUE when ensureRuntime returns and FALSE when it throws AsrException.
 */
package app.asr;

import app.lanvibex.AsrException;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Action2;
import suspending.SuspendLambdaBase;

public final class EngineStartJob extends SuspendLambdaBase implements Action2 {
    public final LanveVelEngine engine;

    public EngineStartJob(LanveVelEngine engine, Continuation continuation) {
        super(2, continuation);
        this.engine = engine;
    }

    @Override // functions.Action2
    public final Object invoke(Object scope, Object continuation) {
        return ((EngineStartJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspending.SuspendLambdaBase
    public final Continuation create(Object value, Continuation continuation) {
        return new EngineStartJob(this.engine, continuation);
    }

    @Override // suspending.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure delivered as the resume result before any engine work starts.
        ResultKt.throwOnFailure(result);
        try {
            this.engine.ensureRuntime();
            return Boolean.TRUE;
        } catch (AsrException unused) {
            return Boolean.FALSE;
        }
    }
}
