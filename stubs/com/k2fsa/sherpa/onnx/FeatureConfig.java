// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): the feature settings; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class FeatureConfig {
    private int sampleRate = 16000;
    private int featureDim = 80;

    public FeatureConfig() {
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final void setSampleRate(int value) {
        this.sampleRate = value;
    }

    public final int getFeatureDim() {
        return this.featureDim;
    }

    public final void setFeatureDim(int value) {
        this.featureDim = value;
    }
}
