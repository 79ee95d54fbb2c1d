/*
 * Runs one of two actions on a Candidate's note id when b() is called, chosen by the kind fixed at
 * construction. Kind 0 launches a StartTranscription coroutine in the NoteSessionManager's scope,
 * and any other kind clears that note's pending state through clearPendingNote.
 */
package app.quicknote2;

public final class DraftActionRunner implements C3.a_2 {
    public final int kind;
    public final NoteSessionManager repository;
    public final Candidate draft;

    public DraftActionRunner(NoteSessionManager noteSessionManager, Candidate candidate, int kind) {
        this.kind = kind;
        this.repository = noteSessionManager;
        this.draft = candidate;
    }

    @Override
    public final Object b() {
        // Only 0 is tested, so every other kind value, such as 1 or -1, falls to the
        // clearPendingNote branch.
        switch (this.kind) {
            case 0:
                NoteSessionManager noteSessionManager = this.repository;
                Candidate candidate = this.draft;
                noteSessionManager.getClass();
                String noteId = candidate.noteId;
                D3.l_2.f(noteId, "id");
                O3.w_2.u(noteSessionManager.scope, null, null, new StartTranscription(noteSessionManager, noteId, null), 3);
                return kotlin.Unit.INSTANCE;
            default:
                this.repository.clearPendingNote(this.draft.noteId);
                return kotlin.Unit.INSTANCE;
        }
    }
}
