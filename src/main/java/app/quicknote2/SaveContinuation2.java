package app.quicknote2;

public final class SaveContinuation2 extends u3.c_2 {
    /**
     * L$0 and L$1 hold a view model and a string across a suspension of tryAutoOrganize.
     */
    public QuickNoteViewModel L$0;
    public String L$1;
    public Object result;
    public int label;
    public final QuickNoteViewModel viewModel;

    public SaveContinuation2(QuickNoteViewModel viewModel, u3.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit marks resumption before tryAutoOrganize is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.tryAutoOrganize(null, this);
    }
}
