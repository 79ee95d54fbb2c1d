/*
 * Coroutine body that deletes one history session by sessionId through ConfigViewModel.delete. k
 * builds a fresh instance on the given continuation through m and starts it with Unit; o is the
 * resumable step.
 */
package history;

/**
 * Deletes one history session from the history screen's sheet, keyed by the entry id (its
 * sessionId), on the view model's scope.
 */
public final class RemoveConfigEffect extends u3.i_2 implements C3.d_2 {
    public final ConfigViewModel viewModel;
    public final String sessionId;
    /**
     * 0 before the first run and 1 once delete has been called, so a resume goes straight to
     * completion.
     */
    public int label;

    public RemoveConfigEffect(ConfigViewModel viewModel, String sessionId, s3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.sessionId = sessionId;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((RemoveConfigEffect) m(obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new RemoveConfigEffect(this.viewModel, this.sessionId, continuation);
    }

    @Override
    public final Object o(Object obj) {
        if (this.label == 0) {
            o3.a_2.e(obj);
            // Set before the call so that resuming after a suspension takes the else branch and
            // does not delete again.
            this.label = 1;
            Object result = this.viewModel.delete(this.sessionId, this);
            // The suspended marker is returned to the caller; the coroutine later resumes into o.
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            o3.a_2.e(obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
