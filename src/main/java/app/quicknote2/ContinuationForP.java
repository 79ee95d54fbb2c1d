/*
 * Resumption state for NoteSessionManager.isNoteReady: o stores the incoming result, flags the
 * label and calls isNoteReady again, passing itself as the continuation.
 */
package app.quicknote2;

public final class ContinuationForP extends u3.c_2 {
    public Object result;
    public int label;
    public final NoteSessionManager owner;

    public ContinuationForP(final NoteSessionManager owner, final u3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(final Object result) {
        this.result = result;
        // Sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.isNoteReady(null, this);
    }
}
