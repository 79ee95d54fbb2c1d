/*
 * Runs as a coroutine body that clears a screen's action error and then starts cancelling a voice
 * note's draft. The cancel work is launched as a CancelDraftJob in the session manager's own
 * scope. This body returns at once and does not wait for that job. The error is cleared before the
 * launch, so a stale message is gone by the time the new work starts.
 */
package app.quicknote2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutinesKt;
import app.runtime.DefaultProvidable;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadNoteCoroutine extends SuspendLambda implements Function2, C3.d_2 {
    public final NoteSessionManager viewModel;
    public final String voiceNoteId;
    public final MutableState actionErrorState;

    public LoadNoteCoroutine(MutableState mutableState, NoteSessionManager noteSessionManager, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteSessionManager;
        this.voiceNoteId = str;
        this.actionErrorState = mutableState;
    }

    /** The minified name its callers run it by. */
    @Override
    public final Object k(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance with the same captured state runs the body. Its return value is dropped,
        // so callers always get Unit.
        LoadNoteCoroutine loadNoteCoroutine = (LoadNoteCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadNoteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNoteCoroutine(this.actionErrorState, this.viewModel, this.voiceNoteId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DefaultProvidable defaultProvidable = VoiceNoteScreens.localRecordingScope;
        // The error is cleared first, so a message from an earlier action is not left showing
        // while the cancel runs.
        this.actionErrorState.setValue(null);
        String str = this.voiceNoteId;
        NoteSessionManager noteSessionManager = this.viewModel;
        noteSessionManager.getClass();
        CancelDraftJob cancelDraftJob = new CancelDraftJob(noteSessionManager, str, null);
        // The job is launched in the manager's scope and not in this coroutine. Cancelling this
        // coroutine therefore does not stop the job, and a failure in it is not seen here.
        CoroutinesKt.launch(noteSessionManager.scope, null, null, cancelDraftJob, 3);
        return Unit.INSTANCE;
    }
}
