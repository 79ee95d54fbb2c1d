package app.quicknote2;

// Suspension state for QuickNoteStore.transitionNote (the store, its three arguments and the write lock).
public final class FetchContinuation2 extends u3.c_2 {
    public Object chunkList;
    public Object text;
    public Object chunks;
    public final QuickNoteStore store0;
    public Object result;
    public int resultFlags;
    public Object store;
    public W3.c_2 lock;

    public FetchContinuation2(QuickNoteStore quickNoteStore, u3.c_2 continuation) {
        super(continuation);
        this.store0 = quickNoteStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the top bit of resultFlags, then re-enters transitionNote
        // with this object as its continuation.
        return this.store0.transitionNote(null, null, null, this);
    }
}
