// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a FunASR-nano model's files; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class OfflineFunAsrNanoModelConfig {
    private String encoderAdaptor = "";
    private String llm = "";
    private String embedding = "";
    private String tokenizer = "";
    private boolean itn = true;

    public OfflineFunAsrNanoModelConfig() {
    }

    public final String getEncoderAdaptor() {
        return this.encoderAdaptor;
    }

    public final void setEncoderAdaptor(String value) {
        this.encoderAdaptor = value;
    }

    public final String getLlm() {
        return this.llm;
    }

    public final void setLlm(String value) {
        this.llm = value;
    }

    public final String getEmbedding() {
        return this.embedding;
    }

    public final void setEmbedding(String value) {
        this.embedding = value;
    }

    public final String getTokenizer() {
        return this.tokenizer;
    }

    public final void setTokenizer(String value) {
        this.tokenizer = value;
    }

    public final boolean getItn() {
        return this.itn;
    }

    public final void setItn(boolean value) {
        this.itn = value;
    }
}
