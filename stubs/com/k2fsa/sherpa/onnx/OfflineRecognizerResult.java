// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): an offline result, whose text only describes the audio's length.
package com.k2fsa.sherpa.onnx;

public final class OfflineRecognizerResult {
    private final String text;
    private final String lang;

    public OfflineRecognizerResult(String text, String lang) {
        this.text = text;
        this.lang = lang;
    }

    public final String getText() {
        return this.text;
    }

    public final String getLang() {
        return this.lang;
    }
}
