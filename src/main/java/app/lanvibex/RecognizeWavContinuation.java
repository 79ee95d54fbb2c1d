/*
 * Carries state for LanveVelProvider.recognizeWav: a saved provider, ParsedPrompt, SpeechLanguage,
 * LanveVelResult and three longs. o stores the incoming value, sets resumeLabel's sign bit and
 * re-enters recognizeWav with nulls, zero and itself.
 */
package app.lanvibex;

public final class RecognizeWavContinuation extends u3.c_2 {
    public LanveVelProvider L$0;
    public ParsedPrompt L$1;
    public SpeechLanguage L$2;
    public LanveVelResult L$3;
    public final LanveVelProvider owner;
    public int resumeLabel;
    public Object result;
    public long J$0;
    public long J$1;
    public long J$2;

    public RecognizeWavContinuation(LanveVelProvider lanveVelProvider, u3.c_2 continuation) {
        super(continuation);
        this.owner = lanveVelProvider;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.recognizeWav(null, null, null, 0L, this);
    }
}
