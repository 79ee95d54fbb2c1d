package app.quicknote2;

// Suspension state for NoteSessionManager.isNoteReady.
public final class ProcessContinuation2 extends u3.c_2 {
    public QuickNote note;
    public final NoteSessionManager controller;
    public Object result;
    public int resultFlags;

    public ProcessContinuation2(NoteSessionManager noteSessionManager, u3.c_2 continuation) {
        super(continuation);
        this.controller = noteSessionManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the top bit of resultFlags, then re-enters isNoteReady
        // with this object as its continuation.
        return this.controller.isNoteReady(null, this);
    }
}
