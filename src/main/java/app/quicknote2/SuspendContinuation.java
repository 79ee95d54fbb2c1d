/*
 * Resumption state for QuickNoteSettingsDelegate.loadState: on resume it keeps the incoming
 * result, sets the sign bit of label and calls loadState again with itself. L$0 is not set here.
 */
package app.quicknote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public QuickNoteSettingsDelegate L$0;
    public Object result;
    public final QuickNoteSettingsDelegate this$0;
    public int label;

    public SuspendContinuation(QuickNoteSettingsDelegate quickNoteSettingsDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = quickNoteSettingsDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadState(this);
    }
}
