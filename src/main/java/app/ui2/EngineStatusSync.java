/*
 * Coroutine body that asks the UpdateViewModel for an update check only when neither Compose state
 * already shows a known update. Each run reads the update state and the download state once and
 * does not suspend.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.update.UpdateAvailable;
import app.update.UpdateDownloadState;
import app.update.UpdateState;
import app.update.UpdateViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.function.Action2;
import app.suspend.SuspendLambdaBase;

public final class EngineStatusSync extends SuspendLambdaBase implements Action2 {
    public final UpdateViewModel engine;
    public final MutableState stateFlow;
    public final MutableState queryFlow;

    public EngineStatusSync(UpdateViewModel engine, MutableState stateFlow, MutableState queryFlow, Continuation continuation) {
        super(2, continuation);
        this.engine = engine;
        this.stateFlow = stateFlow;
        this.queryFlow = queryFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once, with Unit as
        // the resumed value.
        return ((EngineStatusSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EngineStatusSync(this.engine, this.stateFlow, this.queryFlow, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The check is skipped when the update state is already UpdateAvailable or when the
        // download state already carries info.
        if (!(((UpdateState) this.stateFlow.getValue()) instanceof UpdateAvailable) && ((UpdateDownloadState) this.queryFlow.getValue()).info == null) {
            this.engine.requestCheck(true, false);
        }
        return Unit.INSTANCE;
    }
}
