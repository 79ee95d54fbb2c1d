/*
 * Per-recording sampling state: a fixed 100 interval and 48 bars, a level history list, and
 * mutable timestamps and a peak level.
 */
package app.quicknote2;

public final class RecordingSession {
    public final long sampleIntervalMs;
    public final int barCount;
    public final p3.k_2 levelHistory;
    public long silentStartMs;
    public long lastSampleMs;
    public double peakLevel;

    public RecordingSession() {
        this.sampleIntervalMs = 100L;
        this.barCount = 48;
        this.levelHistory = new p3.k_2();
    }
}
