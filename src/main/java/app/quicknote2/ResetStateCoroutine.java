/*
 * Moves a shared string state to a target value inside a coroutine body, first creating a
 * RemoveExistingItemCoroutine for the value being replaced and passing it with the manager's
 * scope. m copies the captured state, manager and target into a new instance for the given
 * continuation, and k runs that copy's body with Unit.
 */
package app.quicknote2;

public final class ResetStateCoroutine extends u3.i_2 implements C3.d_2 {
    public final /* synthetic */ String $targetValue;
    public final /* synthetic */ NoteSessionManager $viewModel;
    public final /* synthetic */ R.Z_2 $stateHolder;

    public ResetStateCoroutine(R.Z_2 mutableState, NoteSessionManager noteSessionManager, String str, s3.d_2 continuation) {
        super(2, continuation);
        this.$targetValue = str;
        this.$viewModel = noteSessionManager;
        this.$stateHolder = mutableState;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ResetStateCoroutine) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        NoteSessionManager noteSessionManager = this.$viewModel;
        return new ResetStateCoroutine(this.$stateHolder, noteSessionManager, this.$targetValue, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        R.R0_2 defaultProvidable = VoiceNoteScreens.localRecordingScope;
        R.Z_2 mutableState = this.$stateHolder;
        String str = (String) mutableState.getValue();
        // The old value counts as replaced only when it is non-null and differs from the target:
        // state "a" with target "b" creates a removal job for "a", while state "b" or null creates
        // none.
        if (D3.l_2.a(str, this.$targetValue)) {
            str = null;
        }
        if (str != null) {
            NoteSessionManager noteSessionManager = this.$viewModel;
            RemoveExistingItemCoroutine removeJob = new RemoveExistingItemCoroutine(noteSessionManager, str, null);
            O3.w_2.u(noteSessionManager.scope, null, null, removeJob, 3);
        }
        // Runs in every case, and only after the job is built, so the job always gets the old
        // value.
        mutableState.setValue(this.$targetValue);
        return kotlin.Unit.INSTANCE;
    }
}
