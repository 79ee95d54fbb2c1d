/*
 * Stores the resumed result and re-enters store.commitTranscript; the slot fields and label carry
 * progress between entries.
 */
package app.asr;

// Continuation state for a suspending AppStore (VoiceSessionController) call.
public final class ResumableCall extends u3.c_2 {
    public VoiceSessionController savedStore;
    public String firstText;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public String secondText;
    public String thirdText;
    public Object fifthValue;
    public Object sixthValue;
    public D3.w_2 ref;
    public Object result;
    public int label;
    public final VoiceSessionController store;

    public ResumableCall(VoiceSessionController store, u3.c_2 continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.store.commitTranscript(null, null, null, null, this);
    }
}
