/*
 * Holds the suspended state of SpeechProviderService.getBaseUrl; when the awaited result arrives,
 * invokeSuspend stores it, flags the resumption in label and calls getBaseUrl again with this
 * frame.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {
    public SpeechProviderService spilledService;
    public Object result;
    public int label;
    public final SpeechProviderService owner;

    public SendContinuation(SpeechProviderService speechProviderService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = speechProviderService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as being resumed, so getBaseUrl continues from the
        // saved label instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBaseUrl(this);
    }
}
