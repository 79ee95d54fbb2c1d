// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a Qwen3-ASR model's files; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class OfflineQwen3AsrModelConfig {
    private String convFrontend = "";
    private String encoder = "";
    private String decoder = "";
    private String tokenizer = "";

    public OfflineQwen3AsrModelConfig() {
    }

    public final String getConvFrontend() {
        return this.convFrontend;
    }

    public final void setConvFrontend(String value) {
        this.convFrontend = value;
    }

    public final String getEncoder() {
        return this.encoder;
    }

    public final void setEncoder(String value) {
        this.encoder = value;
    }

    public final String getDecoder() {
        return this.decoder;
    }

    public final void setDecoder(String value) {
        this.decoder = value;
    }

    public final String getTokenizer() {
        return this.tokenizer;
    }

    public final void setTokenizer(String value) {
        this.tokenizer = value;
    }
}
