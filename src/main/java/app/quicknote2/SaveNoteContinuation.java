/*
 * Resumable frame: it carries the manager, the saved fields and the last result between
 * suspensions of commitNote.
 */
package app.quicknote2;

// Suspension state for NoteSessionManager.commitNote.
public final class SaveNoteContinuation extends u3.c_2 {
    public NoteSessionManager spilledManager;
    public Object spilledValue;
    public final NoteSessionManager controller;
    public boolean flag;
    public Object result;
    public int resultFlags;
    public String text;

    public SaveNoteContinuation(NoteSessionManager noteSessionManager, u3.c_2 continuation) {
        super(continuation);
        this.controller = noteSessionManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Records the resumed value and sets the sign bit of resultFlags, then re-enters
        // commitNote with placeholder arguments and this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.controller.commitNote(null, null, false, this);
    }
}
