/*
 * Carries fields for NoteArchiver.countNotes. o stores the resumed value in result, sets label's
 * sign bit (label 1 becomes -2147483647) and calls countNotes again with itself.
 */
package app.quicknote2;

public final class BridgeContinuation extends u3.c_2 {
    public NoteArchiver L$0;
    public Object result;
    public int label;
    public final NoteArchiver this$0;

    public BridgeContinuation(NoteArchiver noteArchiver, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = noteArchiver;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.countNotes(this);
    }
}
