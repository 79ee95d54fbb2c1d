package app.quicknote2;

public final class FetchContinuation extends u3.c_2 {
    public Object result;
    public int label;
    public final NoteSessionManager this$0;

    public FetchContinuation(NoteSessionManager noteSessionManager, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = noteSessionManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The high bit marks a resumption; isAsrReady is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isAsrReady(this);
    }
}
