/*
 * Click handler that resets the error state and starts a StartGenerationJob for one note. b()
 * passes the view model, note id, note and the loading, result, status and dialog states to the
 * job, then hands it to O3.w_2.u with the captured scope. The error state itself is not given to
 * the job.
 */
package app.quicknote2;

public final class ClearAndStartTranscription implements C3.a_2 {
    public final O3.u_2 $scope;
    public final R.Z_2 $errorState;
    public final NoteSessionManager $viewModel;
    public final String $noteId;
    public final QuickNote $note;
    public final R.Z_2 $loadingState;
    public final R.Z_2 $resultState;
    public final R.Z_2 $statusState;
    public final R.Z_2 $dialogState;

    public ClearAndStartTranscription(O3.u_2 scope, R.Z_2 errorState, R.Z_2 loadingState, R.Z_2 resultState, R.Z_2 statusState, R.Z_2 dialogState, QuickNote quickNote, NoteSessionManager viewModel, String noteId) {
        this.$scope = scope;
        this.$errorState = errorState;
        this.$viewModel = viewModel;
        this.$noteId = noteId;
        this.$note = quickNote;
        this.$loadingState = loadingState;
        this.$resultState = resultState;
        this.$statusState = statusState;
        this.$dialogState = dialogState;
    }

    @Override
    public final Object b() {
        // Clears the previous error before launching generation.
        this.$errorState.setValue(null);
        StartGenerationJob job = new StartGenerationJob(this.$viewModel, this.$noteId, this.$note, this.$loadingState, this.$resultState, this.$statusState, this.$dialogState, null);
        O3.w_2.u(this.$scope, null, null, job, 3);
        return kotlin.Unit.INSTANCE;
    }
}
