/*
 * Runs, as a coroutine body, a one-time check that may start a PendingCheckJob for a note's text
 * with the manager's scope. m copies the captured text, note, manager and enabled state into a
 * fresh instance bound to the given continuation, and k runs that copy's body with Unit. o reads
 * each value once and returns Unit whether or not a job started.
 */
package app.quicknote2;

/**
 * Launches PendingCheckJob (clears the unseen mark) for the note when the enabled state is on and the note is
 * marked unseen.
 */
public final class ClearFlagCoroutine extends u3.i_2 implements C3.d_2 {
    public final /* synthetic */ String $text;
    public final /* synthetic */ QuickNote $note;
    public final /* synthetic */ NoteSessionManager $viewModel;
    public final /* synthetic */ R.Z_2 $enabled;

    public ClearFlagCoroutine(String str, QuickNote quickNote, NoteSessionManager noteSessionManager, R.Z_2 mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.$text = str;
        this.$note = quickNote;
        this.$viewModel = noteSessionManager;
        this.$enabled = mutableState;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ClearFlagCoroutine) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        NoteSessionManager noteSessionManager = this.$viewModel;
        R.Z_2 mutableState = this.$enabled;
        return new ClearFlagCoroutine(this.$text, this.$note, noteSessionManager, mutableState, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        R.Q0_2 enabledState = this.$enabled;
        R.R0_2 defaultProvidable = VoiceNoteScreens.localRecordingScope;
        // Checks run outermost first: a false enabled value, a null text, a null note or a note
        // whose unseen flag is false each end the body with no job.
        if (((Boolean) enabledState.getValue()).booleanValue()) {
            String str = this.$text;
            if (str != null) {
                QuickNote quickNote = this.$note;
                if (quickNote != null && quickNote.unseen) {
                    NoteSessionManager noteSessionManager = this.$viewModel;
                    PendingCheckJob clearJob = new PendingCheckJob(noteSessionManager, str, null);
                    O3.w_2.u(noteSessionManager.scope, null, null, clearJob, 3);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
