// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): the audio a stand-in stream was given; it recognises no speech.
package com.k2fsa.sherpa.onnx;

/** Counts the samples a stream accepted and decoded; the stand-in's text describes their length. */
final class StandInAudio {
    int sampleRate = 16000;
    long pending;
    long decoded;
    long voicedDecoded;
    long voicedPending;
    boolean finished;
    boolean released;

    void accept(float[] samples, int sampleRate) {
        if (this.released) {
            throw new IllegalStateException("stream released");
        }
        this.sampleRate = sampleRate;
        this.pending += samples.length;
        for (float sample : samples) {
            if (sample != 0f) {
                this.voicedPending++;
            }
        }
    }

    void decode() {
        this.decoded += this.pending;
        this.voicedDecoded += this.voicedPending;
        this.pending = 0;
        this.voicedPending = 0;
    }

    /** Empty for silence; otherwise the length of the non-silent audio decoded so far, as text. */
    String text() {
        if (this.voicedDecoded == 0) {
            return "";
        }
        return String.format(java.util.Locale.ROOT, "[%.2f s audio]", this.voicedDecoded / (double) this.sampleRate);
    }
}
