/*
 * Continuation for the suspending SpeechProviderService.streamAsrRealtime call. It keeps the
 * router and a Function1 in L$0 and L$1 and, when resumed, records the result and calls back into
 * streamAsrRealtime.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class FunctionRouteContinuation extends ContinuationImpl {
    public SpeechProviderService L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final SpeechProviderService router;

    public FunctionRouteContinuation(SpeechProviderService speechProviderService, ContinuationImpl continuation) {
        super(continuation);
        this.router = speechProviderService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks this frame as resumed before control returns into
        // streamAsrRealtime.
        this.label |= Integer.MIN_VALUE;
        return SpeechProviderService.streamAsrRealtime(this.router, null, this);
    }
}
