/*
 * Carries state for SpeechSession.openSession, with saved slots for a string and the session; o
 * stores the incoming value, sets label's sign bit and calls openSession with null and itself.
 */
package app.lanvibex;

public final class OpenSessionContinuation extends u3.c_2 {
    public W3.c_2 L$0;
    public String L$1;
    public SpeechSession L$2;
    public int label;
    public Object result;
    public final SpeechSession this$0;

    public OpenSessionContinuation(SpeechSession speechSession, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = speechSession;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openSession(null, this);
    }
}
