/*
 * Callback through which ProviderNetworkTimingListener.report delivers each finished
 * ProviderNetworkTiming.
 */
package app.asr2;

public interface NetworkTimingListener {
    void onNetworkTiming(ProviderNetworkTiming timing);
}
