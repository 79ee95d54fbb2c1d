/*
 * Continuation for NoteSessionManager.saveDraft. o records the resumed value, sets label's top bit
 * and calls saveDraft again with null and this object. The manager and noteId fields are not
 * touched here.
 */
package app.quicknote2;

public final class SaveDraftContinuation extends u3.c_2 {
    public NoteSessionManager manager;
    public String noteId;
    public Object result;
    public int label;
    public final NoteSessionManager outer;

    public SaveDraftContinuation(NoteSessionManager noteSessionManager, u3.c_2 completion) {
        super(completion);
        this.outer = noteSessionManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NoteSessionManager.saveDraft(this.outer, null, this);
    }
}
