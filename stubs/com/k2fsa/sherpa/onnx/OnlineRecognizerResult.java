// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a streaming result, whose text only describes the audio's length.
package com.k2fsa.sherpa.onnx;

public final class OnlineRecognizerResult {
    private final String text;

    public OnlineRecognizerResult(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
