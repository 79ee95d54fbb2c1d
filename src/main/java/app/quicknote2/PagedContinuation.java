/*
 * Continuation for QuickNoteStore.modifyStoredNote: resuming stores the value in input, sets the
 * sign bit of label, and calls modifyStoredNote(null, null, this) again.
 */
package app.quicknote2;

public final class PagedContinuation extends u3.c_2 {
    public Object sourceA;
    public Object sourceB;
    public Object sourceC;
    public W3.c_2 chunk;
    public Object input;
    public int label;
    public final QuickNoteStore owner;

    public PagedContinuation(QuickNoteStore paged, u3.c_2 continuation) {
        super(continuation);
        this.owner = paged;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.modifyStoredNote(null, null, this);
    }
}
