/*
 * Continuation for the suspending SpeechProviderService.runAsrRecognition call. It keeps the
 * router, an object and a LanveVelModel in L$0 to L$2 and, when resumed, stores the result and
 * calls back into runAsrRecognition with this frame.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lanvibex.LanveVelModel;

public final class RouterStepContinuation extends ContinuationImpl {
    public SpeechProviderService L$0;
    public Object L$1;
    public LanveVelModel L$2;
    public Object result;
    public int label;
    public final SpeechProviderService router;

    public RouterStepContinuation(SpeechProviderService speechProviderService, ContinuationImpl continuation) {
        super(continuation);
        this.router = speechProviderService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks the frame as resumed before re-entry.
        this.label |= Integer.MIN_VALUE;
        return SpeechProviderService.runAsrRecognition(this.router, null, this);
    }
}
