// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a streaming model's settings; it recognises no speech.
package com.k2fsa.sherpa.onnx;

/**
 * Transducer is the only model kind here, unlike sherpa-onnx's OnlineModelConfig, which also has
 * settings for other kinds, such as Paraformer and Zipformer2 CTC.
 */
public final class OnlineModelConfig {
    private OnlineTransducerModelConfig transducer = new OnlineTransducerModelConfig();
    private String tokens = "";
    private int numThreads = 1;
    private boolean debug = false;
    private String provider = "cpu";
    private String modelType = "";

    public OnlineModelConfig() {
    }

    public final OnlineTransducerModelConfig getTransducer() {
        return this.transducer;
    }

    public final void setTransducer(OnlineTransducerModelConfig value) {
        this.transducer = value;
    }

    public final String getTokens() {
        return this.tokens;
    }

    public final void setTokens(String value) {
        this.tokens = value;
    }

    public final int getNumThreads() {
        return this.numThreads;
    }

    public final void setNumThreads(int value) {
        this.numThreads = value;
    }

    public final boolean getDebug() {
        return this.debug;
    }

    public final void setDebug(boolean value) {
        this.debug = value;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(String value) {
        this.provider = value;
    }

    public final String getModelType() {
        return this.modelType;
    }

    public final void setModelType(String value) {
        this.modelType = value;
    }
}
