/*
 * Plain mutable counters for a recording, with the sample rate fixed at 16000.
 */
package app.audio;

public final class RecordingStats {

    public final int sampleRate = 16000;
    public double peakLevel;
    public int readOffset;
    public int frameCount;
    public int bufferSize;
    public long totalBytes;
}
