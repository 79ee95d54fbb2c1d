package app.quicknote2;

// Suspension state for QuickNoteStore.createNote (the note, the form and the write lock).
public final class CountContinuation extends u3.c_2 {
    public Object chunkList;
    public Object info;
    public W3.c_2 lock;
    public final QuickNoteStore store;
    public Object result;
    public int resultFlags;

    public CountContinuation(QuickNoteStore quickNoteStore, u3.c_2 continuation) {
        super(continuation);
        this.store = quickNoteStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the top bit of resultFlags, then re-enters createNote
        // with this object as its continuation.
        return this.store.createNote(null, this);
    }
}
