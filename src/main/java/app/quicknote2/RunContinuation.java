package app.quicknote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the resume point for readiness while it is suspended.
 */
public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuickNoteAsrService asrService;

    public RunContinuation(QuickNoteAsrService quickNoteAsrService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.asrService = quickNoteAsrService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters readiness with this continuation, which carries the result and label.
        return this.asrService.readiness(this);
    }
}
