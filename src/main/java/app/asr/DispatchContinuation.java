/*
 * Carries the suspended state of SpeechProviderService.rewriteStream, keeping a page and its
 * timeouts across suspension. invokeSuspend records the result, sets the top bit of label and
 * calls rewriteStream again with null for its three other arguments and itself as the
 * continuation.
 */
package app.asr;

import app.asr2.PagePlanTimeouts;
import app.callout.NotePage;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public NotePage savedPage;
    public PagePlanTimeouts savedTimeouts;
    public final SpeechProviderService service;

    public DispatchContinuation(SpeechProviderService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override // suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.service.rewriteStream(null, null, null, this);
    }
}
