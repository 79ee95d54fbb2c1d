/*
 * Continuation for the suspending SpeechProviderService.resolveRewriteService call. It keeps the
 * router and a String in L$0 and L$1 and, when resumed, records the result and re-enters that
 * call.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouterCallContinuation extends ContinuationImpl {
    public SpeechProviderService L$0;
    public String L$1;
    public Object result;
    public int label;
    public final SpeechProviderService router;

    public RouterCallContinuation(SpeechProviderService speechProviderService, ContinuationImpl continuation) {
        super(continuation);
        this.router = speechProviderService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.router.resolveRewriteService(null, this);
    }
}
