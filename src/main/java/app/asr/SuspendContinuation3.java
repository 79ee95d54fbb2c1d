package app.asr;

/**
 * Continuation for PreviewSession.runTick; it stores the resumed result and state, and refers back
 * to its owning session.
 */
public final class SuspendContinuation3 extends u3.c_2 {
    public PreviewSession savedSession;
    public Object result;
    public int state;
    public final PreviewSession this$0;

    public SuspendContinuation3(PreviewSession previewSession, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = previewSession;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so runTick continues from the stored
        // state.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.runTick(0L, false, this);
    }
}
