/*
 * Suspension state for SpeechProviderService.prepareRewriteService. On resume it stores the
 * result, sets the top bit of resumeFlags, and calls that method again with itself as the
 * continuation.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final SpeechProviderService engine;
    public SpeechProviderService savedService;
    public Object result;
    public int resumeFlags;

    public ResumeContinuation(SpeechProviderService engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return SpeechProviderService.prepareRewriteService(this.engine, this);
    }
}
