package app.quicknote2;

// Suspension state for QuickNoteStore.findNote.
public final class TextContinuation extends u3.c_2 {
    public Object chunkList;
    public Object result;
    public int resultFlags;
    public String text;
    public W3.c_2 lock;
    public final QuickNoteStore store0;

    public TextContinuation(QuickNoteStore quickNoteStore, u3.c_2 continuation) {
        super(continuation);
        this.store0 = quickNoteStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the top bit of resultFlags, then re-enters findNote with
        // this object as its continuation.
        return this.store0.findNote(null, this);
    }
}
