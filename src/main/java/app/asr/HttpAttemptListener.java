/*
 * Receives the provider network timing for one HTTP attempt and forwards it to
 * NetPerfLog.formatPerfLine under the event name asr_http_attempt. The attempt value and the retry
 * flag are fixed when the listener is constructed.
 */
package app.asr;

import app.asr2.NetworkTimingListener;
import app.asr2.ProviderNetworkTiming;

public final class HttpAttemptListener implements NetworkTimingListener
{
    public final AsrChunker owner;
    public final int attempt;
    public final boolean retry;

    public HttpAttemptListener(AsrChunker pipeline, int bytesWritten, boolean flag) {
        this.owner = pipeline;
        this.attempt = bytesWritten;
        this.retry = flag;
    }

    @Override
    public final void onNetworkTiming(ProviderNetworkTiming timing) {
        NetPerfLog.formatPerfLine("asr_http_attempt", timing, this.attempt, this.retry);
    }
}
