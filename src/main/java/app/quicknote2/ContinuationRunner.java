/*
 * Continuation for NoteSessionManager.isAsrReady: resuming stores the result in value, sets the
 * sign bit of label, and calls isAsrReady again with itself.
 */
package app.quicknote2;

public final class ContinuationRunner extends u3.c_2 {

    public Object value;
    public int label;
    public final NoteSessionManager owner;


    public ContinuationRunner(NoteSessionManager paged, u3.c_2 continuation) {
        super(continuation);
        this.owner = paged;
    }

    @Override
    public final Object o(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isAsrReady(this);
    }
}
