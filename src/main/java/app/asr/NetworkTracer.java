package app.asr;

import app.asr2.ProviderNetworkTiming;

/** Traces the network timing of a session's requests, each under its request id. */
public interface NetworkTracer {
    void networkTrace(String requestId, ProviderNetworkTiming timing);
}
