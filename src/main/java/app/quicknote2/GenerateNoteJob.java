/*
 * Coroutine step that acts on a message held in the recording state. When a message is present, it
 * may first return the screen to home. It then hands the message to a new CheckSenseVoiceModelTask
 * and clears the manager's UI error. The route, note, error and session holders are passed
 * unchanged to VoiceNoteScreens.resetToHome.
 */
package app.quicknote2;

public final class GenerateNoteJob extends u3.i_2 implements C3.d_2 {
    public final R.Z_2 stateFlow;
    public final R.Z_2 errorFlow;
    public final R.Z_2 noteFlow;
    public final NoteSessionManager repository;
    public final R.Z_2 sessionFlow;
    public final R.Z_2 recordingState;
    public final O.I2_2 settings;
    public final C3.a_2 startSignal;
    public final C3.a_2 stopSignal;
    public final O3.u_2 scope;

    public GenerateNoteJob(R.Z_2 stateHolder, O3.u_2 asrScope, NoteSessionManager noteSessionManager, R.Z_2 mutableState, R.Z_2 noteHolder, R.Z_2 mutableState2, R.Z_2 mutableState3, O.I2_2 settingsHost, C3.a_2 actionCallback, C3.a_2 actionCallback2, s3.d_2 continuation) {
        super(2, continuation);
        this.stateFlow = stateHolder;
        this.scope = asrScope;
        this.repository = noteSessionManager;
        this.recordingState = mutableState;
        this.noteFlow = noteHolder;
        this.errorFlow = mutableState2;
        this.sessionFlow = mutableState3;
        this.settings = settingsHost;
        this.startSignal = actionCallback;
        this.stopSignal = actionCallback2;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        // Builds a fresh job for the given continuation, carrying the same holders, scope,
        // settings and callbacks. The first argument is ignored.
        return new GenerateNoteJob(this.stateFlow, this.scope, this.repository, this.recordingState, this.noteFlow, this.errorFlow, this.sessionFlow, this.settings, this.startSignal, this.stopSignal, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Creates a new instance via m and runs its body with Unit, so each call works on its own
        // copy.
        return ((GenerateNoteJob) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        R.R0_2 localState = VoiceNoteScreens.localRecordingScope;
        // The message is read once into str. When it is null, the body does nothing and returns
        // Unit.
        String str = ((QuickNoteRecordingState) this.stateFlow.getValue()).message;
        if (str != null) {
            // Going home is limited to the Live route with no noteId. For example, route Live with
            // noteId null resets; route Live with a noteId set leaves the screen as it is.
            if (this.recordingState.getValue() == ScreenRoute.Live && ((QuickNoteRecordingState) this.stateFlow.getValue()).noteId == null) {
                VoiceNoteScreens.resetToHome(this.repository, this.noteFlow, this.recordingState, this.errorFlow, this.sessionFlow);
            }
            // The task is built from the local str, so it keeps the message even though
            // clearUiError runs right after.
            O3.w_2.u(this.scope, null, null, new CheckSenseVoiceModelTask(str, this.settings, this.startSignal, this.stopSignal, null), 3);
            this.repository.clearUiError();
        }
        return kotlin.Unit.INSTANCE;
    }
}
