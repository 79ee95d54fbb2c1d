// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a Paraformer model file; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class OfflineParaformerModelConfig {
    private String model = "";

    public OfflineParaformerModelConfig() {
    }

    public final String getModel() {
        return this.model;
    }

    public final void setModel(String value) {
        this.model = value;
    }
}
