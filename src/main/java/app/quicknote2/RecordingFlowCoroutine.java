/*
 * Suspend lambda that, when run, sets isSaving to false and isRecording to true. It then passes a
 * NoteEditCommitTask built from its captured states to O3.w_2.u with scope and returns Unit
 * without waiting on it. invoke always goes through create, which copies every captured field into
 * a new instance bound to the given continuation, so one stored instance can be started
 * repeatedly.
 */
package app.quicknote2;

import java.util.LinkedHashSet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecordingFlowCoroutine extends SuspendLambda implements Function2 {
    public final Function0 callback;
    public final R.Z_2 isRecording;
    public final R.Z_2 isSaving;
    public final LinkedHashSet record;
    public final R.Z_2 recordingElapsedMs;
    public final T3.c_2 scope;
    public final R.Z_2 statusText;
    public final R.Z_2 timerJob;
    public final R.Z_2 transcript;
    public final C3.f_2 viewModel;

    public RecordingFlowCoroutine(R.Z_2 mutableState, T3.c_2 scope, R.Z_2 mutableState2, C3.f_2 dismissCallback, LinkedHashSet linkedHashSet, Function0 function0, R.Z_2 mutableState3, R.Z_2 mutableState4, R.Z_2 mutableState5, R.Z_2 mutableState6, Continuation continuation) {
        // Arity 2: an input value plus a continuation.
        super(2, continuation);
        this.isSaving = mutableState;
        this.scope = scope;
        this.isRecording = mutableState2;
        this.viewModel = dismissCallback;
        this.record = linkedHashSet;
        this.callback = function0;
        this.timerJob = mutableState3;
        this.recordingElapsedMs = mutableState4;
        this.transcript = mutableState5;
        this.statusText = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordingFlowCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        R.Z_2 mutableState = this.isSaving;
        T3.c_2 coroutineScope = this.scope;
        return new RecordingFlowCoroutine(mutableState, coroutineScope, this.isRecording, this.viewModel, this.record, this.callback, this.timerJob, this.recordingElapsedMs, this.transcript, this.statusText, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both flags are written before the task is handed off.
        this.isSaving.setValue(Boolean.FALSE);
        this.isRecording.setValue(Boolean.TRUE);
        // The task receives isRecording but not isSaving, and viewModel here holds the dismiss
        // callback passed in at construction.
        O3.w_2.u(this.scope, null, null, new NoteEditCommitTask(this.viewModel, this.record, this.callback, this.timerJob, this.recordingElapsedMs, this.transcript, this.statusText, this.isRecording, null), 3);
        return Unit.INSTANCE;
    }
}
