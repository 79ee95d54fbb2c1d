// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a streaming recogniser's stream; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class OnlineStream {
    final StandInAudio audio = new StandInAudio();

    public final void acceptWaveform(float[] samples, int sampleRate) {
        this.audio.accept(samples, sampleRate);
    }

    public final void inputFinished() {
        this.audio.finished = true;
    }

    public final void release() {
        this.audio.released = true;
    }
}
