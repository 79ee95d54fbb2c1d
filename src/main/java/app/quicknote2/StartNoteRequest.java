/*
 * Suspend lambda that starts a rewrite job for one note on a NoteSessionManager, unless one is
 * already active for that id. invoke makes a fresh copy bound to the given continuation and runs
 * its body directly. The body clears the note's pending state, records a CandidateRequest as the
 * manager's pending edit, launches a RewriteNoteJob on the manager's scope and stores it in
 * organizeJobs under the note id.
 */
package app.quicknote2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.CoroutinesKt;
import kotlinx.coroutines.Job;
import lambdas.SuspendLambdaBase;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class StartNoteRequest extends SuspendLambdaBase implements Function1 {
    public final NoteSessionManager this$0;
    public final String $id;
    public final FormType $form;
    public final boolean $allowRandomId;

    public StartNoteRequest(NoteSessionManager manager, String id, FormType form, boolean allowRandomId, Continuation continuation) {
        super(1, continuation);
        this.this$0 = manager;
        this.$id = id;
        this.$form = form;
        this.$allowRandomId = allowRandomId;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        FormType form = this.$form;
        boolean allowRandomId = this.$allowRandomId;
        StartNoteRequest request = new StartNoteRequest(this.this$0, this.$id, form, allowRandomId, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so calling invokeSuspend directly finishes all the work before
        // invoke returns Unit.
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NoteSessionManager manager = this.this$0;
        String id = this.$id;
        FormType form = this.$form;
        LinkedHashMap organizeJobs = manager.organizeJobs;
        Job job = (Job) organizeJobs.get(id);
        // Start a new rewrite only when none is running for this note.
        if (job == null || !job.isActive()) {
            CandidateRequest request = new CandidateRequest(id);
            manager.clearPendingNote(id);
            // The same request object becomes the manager's pending edit and is handed to the job.
            manager.pendingEdit = request;
            RewriteNoteJob rewriteJob = new RewriteNoteJob(manager, id, request, this.$allowRandomId, form, null);
            // A finished or cancelled job for this id is overwritten in the map by the new one, so
            // organizeJobs holds at most one job per note.
            organizeJobs.put(id, CoroutinesKt.launch$default(manager.scope, null, null, rewriteJob, 3));
        }
        return Unit.INSTANCE;
    }
}
