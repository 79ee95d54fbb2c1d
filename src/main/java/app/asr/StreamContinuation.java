/*
 * Carries the suspended state of VoiceSessionController.fallbackToCloud across suspensions,
 * keeping the bytes, text, transport, session and metadata fields between resumptions.
 * invokeSuspend records the result, sets the sign bit of label and re-enters fallbackToCloud,
 * passing nulls for the other arguments along with this frame.
 */
package app.asr;

import app.asr2.ChatTransport;
import app.asr2.RewriteAsrMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {
    public VoiceSessionController spilledStore;
    public byte[] bytes;
    public String text;
    public ChatTransport transport;
    public PendingVoiceRetryAttemptGuard session;
    public RewriteAsrMetadata metadata;
    public Object result;
    public int label;
    public final VoiceSessionController owner;

    public StreamContinuation(VoiceSessionController appStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VoiceSessionController.fallbackToCloud(this.owner, null, null, null, null, this);
    }
}
