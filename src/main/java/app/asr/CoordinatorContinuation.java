/*
 * Carries the suspended state of SpeechProviderService.createAsrService: the label, the resumed
 * result and a saved service. On resume it stores the result, sets the top bit of label and
 * re-enters createAsrService with itself as the continuation.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SpeechProviderService savedService;
    public final SpeechProviderService service;

    public CoordinatorContinuation(SpeechProviderService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override // suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SpeechProviderService.createAsrService(this.service, this);
    }
}
