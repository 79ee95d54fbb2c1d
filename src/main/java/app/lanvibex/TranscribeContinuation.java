/*
 * Carries state for SpeechSession.transcribe; o stores the incoming value in result, sets
 * resumeLabel's sign bit and calls transcribe again with null arguments and itself.
 */
package app.lanvibex;

public final class TranscribeContinuation extends u3.c_2 {
    public SpeechSession L$0;
    public final SpeechSession owner;
    public int resumeLabel;
    public Object result;

    public TranscribeContinuation(SpeechSession speechSession, u3.c_2 continuation) {
        super(continuation);
        this.owner = speechSession;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.transcribe(null, null, null, this);
    }
}
