package app.quicknote2;

public final class LoadDraftContinuation extends u3.c_2 {
    public Object result;
    public int label;
    public final QuickNoteAsrService outer;

    public LoadDraftContinuation(QuickNoteAsrService quickNoteAsrService, u3.c_2 completion) {
        super(completion);
        this.outer = quickNoteAsrService;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Saves the result, flags label's top bit and resumes createLocalTranscriber with this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.createLocalTranscriber(this);
    }
}
