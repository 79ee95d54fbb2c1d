// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a SenseVoice model's settings; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class OfflineSenseVoiceModelConfig {
    private String model = "";
    private String language = "";
    private boolean useInverseTextNormalization = true;

    public OfflineSenseVoiceModelConfig() {
    }

    public final String getModel() {
        return this.model;
    }

    public final void setModel(String value) {
        this.model = value;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String value) {
        this.language = value;
    }

    public final boolean getUseInverseTextNormalization() {
        return this.useInverseTextNormalization;
    }

    public final void setUseInverseTextNormalization(boolean value) {
        this.useInverseTextNormalization = value;
    }
}
