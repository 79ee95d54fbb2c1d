package app.quicknote2;

public final class ShareStepTextContinuation extends u3.c_2 {
    public Object key;
    public String text;
    public C3.d_2 block;
    public W3.c_2 lock;
    public Object result;
    public int label;
    public final QuickNoteStore outer;

    public ShareStepTextContinuation(QuickNoteStore quickNoteStore, u3.c_2 completion) {
        super(completion);
        this.outer = quickNoteStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Saves the resumed value, sets label's top bit and re-enters modifyNote with null
        // arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.modifyNote(null, null, this);
    }
}
