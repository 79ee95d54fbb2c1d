/*
 * Resumption state for NoteSessionManager.flushPendingNote: o records the result, flags the label
 * and re-enters flushPendingNote with itself. It also carries an owner field and a Capture field,
 * which this class never sets.
 */
package app.quicknote2;

public final class ContinuationForT extends u3.c_2 {
    public NoteSessionManager owner;
    public Capture syncJob;
    public Object result;
    public int label;
    public final NoteSessionManager owner2;

    public ContinuationForT(final NoteSessionManager owner2, final u3.c_2 completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object o(final Object result) {
        this.result = result;
        // Sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner2.flushPendingNote(null, this);
    }
}
