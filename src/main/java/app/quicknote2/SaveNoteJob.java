package app.quicknote2;

public final class SaveNoteJob extends u3.i_2 implements C3.d_2 {
    public final R.Z_2 noteFlow;
    public final R.Z_2 pendingFlow;
    public final O3.u_2 scope;
    public final RecordViewModel session;
    public final O.I2_2 repository;

    public SaveNoteJob(RecordViewModel recordViewModel, R.Z_2 mutableState, R.Z_2 mutableState2, O3.u_2 asrScope, O.I2_2 host, s3.d_2 continuation) {
        super(2, continuation);
        this.session = recordViewModel;
        this.noteFlow = mutableState;
        this.pendingFlow = mutableState2;
        this.scope = asrScope;
        this.repository = host;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new SaveNoteJob(this.session, this.noteFlow, this.pendingFlow, this.scope, this.repository, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SaveNoteJob) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        // The share's message (result$delegate, which the share and save jobs set) is read once here, so the snackbar
        // still gets it after the state below has been cleared.
        String str = (String) this.session.result$delegate.getValue();
        if (str != null) {
            R.R0_2 localState = VoiceNoteScreens.localRecordingScope;
            // With an export request under way, the request, the pending value and the whole session are reset;
            // otherwise only the session's message is cleared.
            if (this.noteFlow.getValue() != null) {
                this.noteFlow.setValue(null);
                this.pendingFlow.setValue(null);
                this.session.reset();
            } else {
                this.session.result$delegate.setValue(null);
            }
            VoiceNoteScreens.showSnackbar(this.scope, this.repository, str);
        }
        return kotlin.Unit.INSTANCE;
    }
}
