/*
 * Keeps the locals of VoiceSessionController.tryOfflineFallback, an error type among them, across
 * its suspensions.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public String entry;
    public VoiceSessionController node;
    public Object storage;
    public int label;
    public final VoiceSessionController owner;
    public AsrErrorType type;

    public StoreContinuation(VoiceSessionController voiceSessionController, ContinuationImpl completion) {
        super(completion);
        this.owner = voiceSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.storage = obj;
        // Marking the sign bit of label and storing the result in storage lets the re-entered
        // fallback call pick up where it suspended.
        this.label |= Integer.MIN_VALUE;
        return VoiceSessionController.tryOfflineFallback(this.owner, null, this);
    }
}
