// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): an offline recogniser's stream; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class OfflineStream {
    final StandInAudio audio = new StandInAudio();

    public final void acceptWaveform(float[] samples, int sampleRate) {
        this.audio.accept(samples, sampleRate);
    }

    public final void release() {
        this.audio.released = true;
    }
}
