/*
 * Keeps resume state for NoteArchiver.exportToZip: o stores the result, sets the sign bit of
 * label, and re-enters exportToZip with this object as its continuation.
 */
package app.quicknote2;

public final class SuspendContinuation5 extends u3.c_2 {
    public Object result;
    public int label;
    public NoteArchiver owner;
    public C3.a_2 state;
    public final NoteArchiver suspendOwner;

    public SuspendContinuation5(NoteArchiver archiver, u3.c_2 continuation) {
        super(continuation);
        this.suspendOwner = archiver;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.suspendOwner.exportToZip(null, this);
    }
}
