/*
 * Keeps the locals of loadCurrentState, a provider state and a flag, across its suspensions.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public ProviderState key;
    public boolean payload;
    public int label;
    public final SpeechProviderService store;
    public Object value;

    public ToggleContinuation(SpeechProviderService speechProviderService, ContinuationImpl completion) {
        super(completion);
        this.store = speechProviderService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // With the sign bit of label set, re-entering loadCurrentState resumes the saved step and
        // uses value as the awaited result.
        this.label |= Integer.MIN_VALUE;
        return this.store.loadCurrentState(false, this);
    }
}
