// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): an offline recogniser that recognises no speech; its text describes the audio's length.
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

public final class OfflineRecognizer {
    private final OfflineRecognizerConfig config;
    private boolean released;

    public OfflineRecognizer(AssetManager assetManager, OfflineRecognizerConfig config) {
        this.config = config;
    }

    public final OfflineStream createStream() {
        if (this.released) {
            throw new IllegalStateException("recognizer released");
        }
        OfflineStream stream = new OfflineStream();
        stream.audio.sampleRate = this.config.getFeatConfig().getSampleRate();
        return stream;
    }

    public final void decode(OfflineStream stream) {
        stream.audio.decode();
    }

    /** The language is the one a SenseVoice config names, else empty. */
    public final OfflineRecognizerResult getResult(OfflineStream stream) {
        String language = this.config.getModelConfig().getSenseVoice().getLanguage();
        return new OfflineRecognizerResult(stream.audio.text(), "auto".equals(language) ? "" : language);
    }

    public final void release() {
        this.released = true;
    }
}
