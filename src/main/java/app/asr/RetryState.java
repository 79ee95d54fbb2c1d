/*
 * Mutable retry bookkeeping: an attempt counter starting at 0, a finished flag starting at false
 * and a fixed limit of three retries.
 */
package app.asr;

public final class RetryState {
    public int attemptCount;
    public boolean finished;
    public final int maxRetries = 3;
}
