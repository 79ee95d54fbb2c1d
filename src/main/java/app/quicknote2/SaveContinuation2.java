package app.quicknote2;

public final class SaveContinuation2 extends u3.c_2 {
    /**
     * L$0 and L$1 hold a view model and a string across a suspension of tryAutoOrganize (the
     * session's startAutoOrganize).
     */
    public NoteSessionManager L$0;
    public String L$1;
    public Object result;
    public int label;
    public final NoteSessionManager viewModel;

    public SaveContinuation2(NoteSessionManager viewModel, u3.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit marks resumption before startAutoOrganize is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.startAutoOrganize(null, this);
    }
}
