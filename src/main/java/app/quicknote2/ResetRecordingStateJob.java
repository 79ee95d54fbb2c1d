/*
 * Coroutine step that, when built with resetAll true, puts the recording screen back to its
 * starting values. It turns the level flag off through VoiceNoteScreens.setStateFlag, nulls the
 * recording and timer holders, and empties the text.
 */
package app.quicknote2;

public final class ResetRecordingStateJob extends u3.i_2 implements C3.d_2 {
    public final R.Z_2 levelFlow;
    public final R.Z_2 recordingState;
    public final boolean resetAll;
    public final R.Z_2 timerFlow;
    public final R.Z_2 textFlow;

    public ResetRecordingStateJob(boolean resetAll, R.Z_2 levelState, R.Z_2 recordingHolder, R.Z_2 mutableState, R.Z_2 mutableState2, s3.d_2 continuation) {
        super(2, continuation);
        this.resetAll = resetAll;
        this.levelFlow = levelState;
        this.recordingState = recordingHolder;
        this.timerFlow = mutableState;
        this.textFlow = mutableState2;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        // The new job keeps the same resetAll value and holders, so a copy made with false also
        // does nothing.
        return new ResetRecordingStateJob(this.resetAll, this.levelFlow,
                this.recordingState, this.timerFlow, this.textFlow, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ResetRecordingStateJob) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        // With resetAll false the body returns Unit and changes no holder.
        if (this.resetAll) {
            VoiceNoteScreens.setStateFlag(this.levelFlow, false);
            this.recordingState.setValue(null);
            this.timerFlow.setValue(null);
            // The text holder gets an empty string, not null.
            this.textFlow.setValue("");
        }
        return kotlin.Unit.INSTANCE;
    }
}
