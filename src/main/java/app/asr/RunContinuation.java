/*
 * Carries the suspended state of VoiceSessionController.awaitFinalTranscript, saving a chunker, a
 * session job, a timestamp, a flag and the controller. invokeSuspend stores the result, sets the
 * top bit of label and re-enters the method with null, 0 and false.
 */
package app.asr;

import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AsrChunker savedChunker;
    public Job savedSession;
    public long savedTimestamp;
    public boolean savedFlag;
    public VoiceSessionController savedController;
    public final VoiceSessionController controller;

    public RunContinuation(VoiceSessionController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override // suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return VoiceSessionController.awaitFinalTranscript(this.controller, null, 0L, false, this);
    }
}
