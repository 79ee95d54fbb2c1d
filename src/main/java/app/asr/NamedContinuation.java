/*
 * Carries the locals of SpeechProviderService.writePersistedResult across its suspensions.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {
    public String data;
    public SpeechProviderService index;
    public Object node;
    public int steps;
    public final SpeechProviderService store;

    public NamedContinuation(SpeechProviderService speechProviderService, ContinuationImpl completion) {
        super(completion);
        this.store = speechProviderService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.node = obj;
        // The sign bit in steps marks a resumption, so the re-entered call continues from the
        // saved state instead of starting over.
        this.steps |= Integer.MIN_VALUE;
        return SpeechProviderService.writePersistedResult(this.store, null, this);
    }
}
