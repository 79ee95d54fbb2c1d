// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a streaming transducer's model files; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class OnlineTransducerModelConfig {
    private String encoder = "";
    private String decoder = "";
    private String joiner = "";

    public OnlineTransducerModelConfig() {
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

    public final String getJoiner() {
        return this.joiner;
    }

    public final void setJoiner(String value) {
        this.joiner = value;
    }
}
