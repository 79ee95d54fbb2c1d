/*
 * Composes a button whose click clears the error state and starts a StartGenerationJob, through a
 * stored ClearAndStartTranscription. k runs only when the low two bits of its second argument
 * differ from 2 or composer.E() is false; otherwise it calls composer.S().
 */
package app.quicknote2;

public final class QuickNoteActionContent implements C3.d_2 {
    public final O3.u_2 $scope;
    public final NoteSessionManager $viewModel;
    public final String $noteId;
    public final QuickNote $note;
    public final R.Z_2 $loadingState;
    public final R.Z_2 $resultState;
    public final R.Z_2 $dialogState;
    public final R.Z_2 $errorState;
    public final R.Z_2 $statusState;

    public QuickNoteActionContent(O3.u_2 scope, R.Z_2 loadingState, R.Z_2 resultState, R.Z_2 dialogState, R.Z_2 errorState, R.Z_2 statusState, QuickNote quickNote, NoteSessionManager viewModel, String noteId) {
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$noteId = noteId;
        this.$note = quickNote;
        this.$loadingState = loadingState;
        this.$resultState = resultState;
        this.$dialogState = dialogState;
        this.$errorState = errorState;
        this.$statusState = statusState;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            composer.Y(1852367120);
            // The non-short-circuit | makes every composer.i and composer.g call run on each pass,
            // whatever earlier ones return.
            boolean i = composer.i(this.$scope) | composer.i(this.$viewModel);
            String str = this.$noteId;
            boolean g = i | composer.g(str) | composer.i(this.$note);
            R.Z_2 mutableState = this.$loadingState;
            boolean g2 = g | composer.g(mutableState);
            R.Z_2 mutableState2 = this.$resultState;
            boolean g3 = g2 | composer.g(mutableState2);
            R.Z_2 mutableState3 = this.$dialogState;
            boolean g4 = g3 | composer.g(mutableState3);
            Object remembered = composer.O();
            // A new handler is built and stored with i0 when any checked input returns true or
            // nothing is stored yet (R.l_2.a). errorState and statusState are passed to the
            // handler but not checked, so changing only them keeps the stored handler.
            if (g4 || remembered == R.l_2.a) {
                remembered = new ClearAndStartTranscription(this.$scope, this.$errorState, mutableState, mutableState2, this.$statusState, mutableState3, this.$note, this.$viewModel, str);
                composer.i0(remembered);
            }
            C3.a_2 onClick = (C3.a_2) remembered;
            composer.q(false);
            // The button's label is ButtonComposables.slotStillTidying (organise anyway).
            O.O0_2.i(onClick, null, false, null, null, null, null, null, null, ButtonComposables.slotStillTidying, composer, 805306368, 510);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
