/*
 * Coroutine step that clears the error holder once the RecordViewModel's status is Failed or
 * TooLong.
 */
package app.quicknote2;

public final class ResetErrorStateJob extends u3.i_2 implements C3.d_2 {
    public final R.Z_2 errorState;
    public final RecordViewModel session;

    public ResetErrorStateJob(RecordViewModel recordViewModel, R.Z_2 mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.session = recordViewModel;
        this.errorState = mutableState;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        // Copies the session and holder into a new job bound to the given continuation.
        return new ResetErrorStateJob(this.session, this.errorState, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ResetErrorStateJob) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        // Any other status leaves the error holder untouched.
        if (this.session.getStatus() == RenderState.Failed
                || this.session.getStatus() == RenderState.TooLong) {
            R.R0_2 localState = VoiceNoteScreens.localRecordingScope;
            this.errorState.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
