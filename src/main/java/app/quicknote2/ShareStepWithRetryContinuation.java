package app.quicknote2;

public final class ShareStepWithRetryContinuation extends u3.c_2 {
    public Object key;
    public Object value;
    public Object current;
    public W3.c_2 retryTerm;
    public Object result;
    public int label;
    public final QuickNoteStore outer;

    public ShareStepWithRetryContinuation(QuickNoteStore quickNoteStore, s3.d_2 completion) {
        super(completion);
        this.outer = quickNoteStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Saves the resumed value, sets label's top bit and re-enters transactNote with null
        // arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.transactNote(null, null, this);
    }
}
