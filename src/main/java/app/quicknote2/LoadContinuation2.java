/*
 * Carries fields for QuickNoteViewModel.canUploadSegment. o stores the resumed value in result,
 * sets the sign bit of label and calls canUploadSegment(null, this).
 */
package app.quicknote2;

public final class LoadContinuation2 extends u3.c_2 {
    public Object result;
    public int label;
    public final QuickNoteViewModel viewModel;

    public LoadContinuation2(QuickNoteViewModel viewModel, u3.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.canUploadSegment(null, this);
    }
}
