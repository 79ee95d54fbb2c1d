/*
 * Callback whose a() ends a note session: it marks the NoteSessionManager inactive, stops its
 * session, then clears one screen state holder to null and sets another to false.
 */
package app.quicknote2;

public final class ClearRecordingCallback implements J1.j {
    public final R.Z_2 flag;
    public final NoteSessionManager controller;
    public final R.Z_2 state;

    public ClearRecordingCallback(J1.i_2 owner, NoteSessionManager noteSessionManager, R.Z_2 mutableState, R.Z_2 mutableState2) {
        this.controller = noteSessionManager;
        this.state = mutableState;
        this.flag = mutableState2;
    }

    @Override
    public final void a() {
        this.controller.active = false;
        this.controller.stopSession();
        this.state.setValue(null);
        this.flag.setValue(Boolean.FALSE);
    }
}
