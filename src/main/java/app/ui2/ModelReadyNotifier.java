/*
 * Coroutine body that reports a finished download only once: when the download state reaches
 * Ready, it calls onReady with the downloaded file. A shared notified flag stops later runs from
 * reporting again. The whole check is skipped while the UpdateDownloadViewModel's started flag is
 * set. Each run reads the states once and does not suspend.
 */
package app.ui2;

import java.io.File;

import androidx.compose.runtime.MutableState;
import app.update.DownloadPhase;
import app.update.UpdateDownloadState;
import app.update.UpdateDownloadViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.function.Action2;
import app.suspend.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;

public final class ModelReadyNotifier extends SuspendLambdaBase implements Action2 {
    public final UpdateDownloadViewModel engine;
    public final Function1 onReady;
    public final MutableState state;
    public final MutableState notified;

    public ModelReadyNotifier(UpdateDownloadViewModel updateDownloadViewModel, Function1 function1, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.engine = updateDownloadViewModel;
        this.onReady = function1;
        this.state = mutableState;
        this.notified = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy bound to the continuation and runs its body directly with Unit.
        return ((ModelReadyNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ModelReadyNotifier(this.engine, this.onReady, this.state, this.notified, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (((UpdateDownloadState) this.state.getValue()).phase == DownloadPhase.Ready && !((Boolean) this.notified.getValue()).booleanValue() && !this.engine.started) {
            // notified is set before the file is read, so a Ready state with no file still counts
            // as reported, and onReady is not called for it later.
            this.notified.setValue(Boolean.TRUE);
            File file = ((UpdateDownloadState) this.state.getValue()).file;
            if (file != null) {
                this.onReady.invoke(file);
            }
        }
        return Unit.INSTANCE;
    }
}
