package app.asr;

import app.asr2.ProviderNetworkTiming;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The voice session's network tracer: a request's timing goes into the session's log as its
 * perf line, under the request id.
 */
public final class ConfigLoader implements NetworkTracer {
    public final VoiceSessionController session;

    public ConfigLoader(VoiceSessionController session) {
        this.session = session;
    }

    @Override
    public void networkTrace(String requestId, ProviderNetworkTiming timing) {
        Map values = new LinkedHashMap();
        values.put("requestId", requestId);
        values.put("perf", NetPerfLog.formatPerfLine("llm_http_attempt", timing, null, null));
        session.logEvent("llm_network_trace", values);
    }
}
