/*
 * Wraps a single call to VoiceNoteScreens.selectProcessingState as a no-argument action. The
 * constructor captures the controller, the note and five state holders, and b() forwards them in
 * that order and returns kotlin.Unit. The mode value is stored, but both branches of the switch
 * make the same call, so any mode has the same effect.
 */
package app.quicknote2;

public final class FinishRecordingAction extends D3.j implements C3.a_2 {
    public final int mode;
    public final NoteSessionManager controller;
    public final QuickNote note;
    public final R.Z_2 segmentsState;
    public final R.Z_2 elapsedState;
    public final R.Z_2 draftState;
    public final R.Z_2 pendingState;
    public final R.Z_2 mutedState;

    public FinishRecordingAction(NoteSessionManager noteSessionManager, QuickNote quickNote, R.Z_2 mutableState, R.Z_2 mutableState2, R.Z_2 mutableState3, R.Z_2 mutableState4, R.Z_2 mutableState5, int i) {
        // Passes arity 0, D3.k_2 as the owner class, and a name plus descriptor string for
        // finishRecording up to D3.j.
        super(0, D3.k_2.class, "finishRecording", "QuickNoteScreen$finishRecording(Lcom/prirofen/android/quicknote/QuickNoteController;Lcom/prirofen/android/quicknote/QuickNote;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.mode = i;
        this.controller = noteSessionManager;
        this.note = quickNote;
        this.segmentsState = mutableState;
        this.elapsedState = mutableState2;
        this.draftState = mutableState3;
        this.pendingState = mutableState4;
        this.mutedState = mutableState5;
    }

    @Override
    public final Object b() {
        // Mode 0 and every other value reach the same call with the same seven arguments.
        switch (this.mode) {
            case 0:
                VoiceNoteScreens.selectProcessingState(this.controller, this.note, this.segmentsState, this.elapsedState, this.draftState, this.pendingState, this.mutedState);
                return kotlin.Unit.INSTANCE;
            default:
                VoiceNoteScreens.selectProcessingState(this.controller, this.note, this.segmentsState, this.elapsedState, this.draftState, this.pendingState, this.mutedState);
                return kotlin.Unit.INSTANCE;
        }
    }
}
