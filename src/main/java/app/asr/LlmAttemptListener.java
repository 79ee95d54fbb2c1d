/*
 * Receives network timing for each language-model HTTP attempt and passes it to
 * NetPerfLog.formatPerfLine under the name "llm_http_attempt". When a string request id is held,
 * it also hands the timing to the session's network tracer. The second constructor stores an
 * EventSink in the requestId slot, so listeners built that way never reach the tracer.
 */
package app.asr;

import app.asr2.NetworkTimingListener;
import app.asr2.ProviderNetworkTiming;
import kotlin.ResultKt;

public final class LlmAttemptListener implements NetworkTimingListener {
    public final VoiceSessionController session;
    public final Object requestId;

    public LlmAttemptListener(VoiceSessionController session, String requestId) {
        this.session = session;
        this.requestId = requestId;
    }

    public LlmAttemptListener(EventSink logger, VoiceSessionController session) {
        this.requestId = logger;
        this.session = session;
    }

    @Override
    public void onNetworkTiming(ProviderNetworkTiming timing) {
        VoiceSessionController session = this.session;
        NetPerfLog.formatPerfLine("llm_http_attempt", timing, null, null);
        // Only a String counts as a request id. Any other object, such as the EventSink from the
        // second constructor, skips tracing.
        String requestId = this.requestId instanceof String ? (String) this.requestId : null;
        if (requestId != null) {
            try {
                // The tracer is read on each call, so a recorder that is set or cleared later is
                // seen. When it is null, nothing is traced.
                NetworkTracer tracer = session.mediaRecorder;
                if (tracer != null) {
                    ((ConfigLoader) tracer).networkTrace(requestId, timing);
                }
            } catch (Throwable throwable) {
                // Any Throwable from tracing is wrapped and the result dropped, so it does not
                // propagate out of onNetworkTiming.
                ResultKt.createFailure(throwable);
            }
        }
    }
}
