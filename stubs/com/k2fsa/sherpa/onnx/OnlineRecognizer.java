// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a streaming recogniser that recognises no speech; its text describes the audio's length.
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

public final class OnlineRecognizer {
    /** Read by the app only to initialise the class before constructing it. */
    public static int c;

    private final OnlineRecognizerConfig config;
    private boolean released;

    public OnlineRecognizer(AssetManager assetManager, OnlineRecognizerConfig config) {
        this.config = config;
    }

    public final OnlineStream createStream(String hotwords) {
        if (this.released) {
            throw new IllegalStateException("recognizer released");
        }
        OnlineStream stream = new OnlineStream();
        stream.audio.sampleRate = this.config.getFeatConfig().getSampleRate();
        return stream;
    }

    public final boolean isReady(OnlineStream stream) {
        return stream.audio.pending > 0;
    }

    public final void decode(OnlineStream stream) {
        stream.audio.decode();
    }

    public final OnlineRecognizerResult getResult(OnlineStream stream) {
        return new OnlineRecognizerResult(stream.audio.text());
    }

    public final void release() {
        this.released = true;
    }
}
