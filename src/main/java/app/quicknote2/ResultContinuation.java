package app.quicknote2;

public final class ResultContinuation extends u3.c_2 {
    public QuickNoteAsrService service;
    public Object result;
    public int label;
    public final QuickNoteAsrService owner;

    public ResultContinuation(QuickNoteAsrService asrService, u3.c_2 continuation) {
        super(continuation);
        this.owner = asrService;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the top bit of label, leaving the lower bits intact, before re-entering
        // readiness with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readiness(this);
    }
}
