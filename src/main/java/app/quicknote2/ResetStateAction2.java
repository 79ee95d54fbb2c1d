/*
 * A no-argument callback that captures a note, a state holder and the values
 * VoiceNoteScreens.deleteNote takes. On b() it resets the holder and then calls deleteNote, with
 * owner moved to the last argument. The branches differ only in the reset: case 0 calls
 * setStateFlag with false, and any other caseId writes null into the holder through setValue. Both
 * branches return Unit.
 */
package app.quicknote2;

public final class ResetStateAction2 implements C3.a_2 {
    public final QuickNote owner;
    /**
     * Set from the constructor's deleteArmed parameter. deleteNote never receives it, so resetting
     * it is the only other work b() does.
     */
    public final R.Z_2 state;
    public final boolean reset;
    public final NoteSessionManager context;
    public final O3.u_2 scope;
    public final O.I2_2 store;
    /**
     * slot1 to slot4 reach deleteNote unchanged and in this order.
     */
    public final R.Z_2 slot1;
    public final R.Z_2 slot2;
    public final R.Z_2 slot3;
    public final R.Z_2 slot4;
    public final int caseId;

    public ResetStateAction2(QuickNote owner, R.Z_2 deleteArmed,
            boolean reset, NoteSessionManager context, O3.u_2 scope, O.I2_2 store, R.Z_2 slot1, R.Z_2 slot2,
            R.Z_2 slot3, R.Z_2 slot4, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.state = deleteArmed;
        this.reset = reset;
        this.context = context;
        this.scope = scope;
        this.store = store;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
    }

    @Override
    public Object b() {
        // Clears the pending state, then deletes the note
        switch (this.caseId) {
            case 0: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                VoiceNoteScreens.setStateFlag(this.state, false);
                VoiceNoteScreens.deleteNote(this.reset, this.context, this.scope, this.store,
                        this.slot1, this.slot2, this.slot3, this.slot4, this.owner);
                return unit;
            }
            default: {
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                R.R0_2 defaultProvidable = VoiceNoteScreens.localRecordingScope;
                this.state.setValue(null);
                VoiceNoteScreens.deleteNote(this.reset, this.context, this.scope, this.store,
                        this.slot1, this.slot2, this.slot3, this.slot4, this.owner);
                return unit2;
            }
        }
    }
}
