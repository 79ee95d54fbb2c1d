package app.quicknote2;

import android.content.Context;

/**
 * Click action that clears flag and then runs the microphone step (requestRecordingPermissions) again.
 */
public final class ResetStateAction implements C3.a_2 {
    public final R.Z_2 flag;
    public final c.i_2 scope;
    public final Context context;
    public final NoteSessionManager repository;
    public final R.Z_2 draftState;
    public final R.Z_2 secondState;
    public final R.Z_2 thirdState;
    public final R.Z_2 fourthState;
    public final R.Z_2 fifthState;
    public final R.Z_2 sixthState;
    public final R.Z_2 lastState;

    public ResetStateAction(R.Z_2 flag, c.i_2 scope, Context context, NoteSessionManager noteSessionManager, R.Z_2 draftState, R.Z_2 secondState, R.Z_2 thirdState, R.Z_2 fourthState, R.Z_2 fifthState, R.Z_2 sixthState, R.Z_2 lastState) {
        this.flag = flag;
        this.scope = scope;
        this.context = context;
        this.repository = noteSessionManager;
        this.draftState = draftState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.lastState = lastState;
    }

    /**
     * flag is cleared before requestRecordingPermissions runs, so it receives it already false. In that
     * call flag comes after sixthState and before lastState, unlike in the constructor. The
     * trailing false is passed every time.
     */
    @Override
    public final Object b() {
        R.R0_2 local;
        Boolean bool = Boolean.FALSE;
        local = VoiceNoteScreens.localRecordingScope;
        this.flag.setValue(bool);
        VoiceNoteScreens.requestRecordingPermissions(this.scope, this.context, this.repository, this.draftState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.flag, this.lastState, false);
        return kotlin.Unit.INSTANCE;
    }
}
