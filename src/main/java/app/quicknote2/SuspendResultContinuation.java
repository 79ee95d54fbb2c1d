/*
 * Keeps saveNewVersion's state while it is suspended, with L$0 holding a QuickNote; o stores the
 * resumed value, sets label's top bit and re-enters saveNewVersion on the same store with this
 * frame.
 */
package app.quicknote2;

public final class SuspendResultContinuation extends u3.c_2 {
    public QuickNote L$0;
    public Object result;
    public int label;
    public final QuickNoteStore this$0;

    public SuspendResultContinuation(QuickNoteStore quickNoteStore, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = quickNoteStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveNewVersion(null, null, this);
    }
}
