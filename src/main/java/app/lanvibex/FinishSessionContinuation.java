/*
 * Carries state for SpeechSession.finishSession; o saves the incoming value, sets the sign bit of
 * label and calls the static finishSession with the owning session and this object.
 */
package app.lanvibex;

public final class FinishSessionContinuation extends u3.c_2 {
    public SpeechSession L$0;
    public final SpeechSession this$0;
    public int label;
    public Object result;
    public FinishSessionContinuation(SpeechSession speechSession, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = speechSession;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SpeechSession.finishSession(this.this$0, this);
    }
}
