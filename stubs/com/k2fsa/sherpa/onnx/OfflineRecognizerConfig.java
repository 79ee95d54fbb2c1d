// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): an offline recogniser's settings; it recognises no speech.
package com.k2fsa.sherpa.onnx;

/**
 * This stub has no beam-search or hotword settings, unlike sherpa-onnx's OfflineRecognizerConfig,
 * which also has maxActivePaths and hotwordsFile.
 */
public final class OfflineRecognizerConfig {
    private FeatureConfig featConfig = new FeatureConfig();
    private OfflineModelConfig modelConfig = new OfflineModelConfig();
    private String decodingMethod = "greedy_search";

    public OfflineRecognizerConfig() {
    }

    public final FeatureConfig getFeatConfig() {
        return this.featConfig;
    }

    public final void setFeatConfig(FeatureConfig value) {
        this.featConfig = value;
    }

    public final OfflineModelConfig getModelConfig() {
        return this.modelConfig;
    }

    public final void setModelConfig(OfflineModelConfig value) {
        this.modelConfig = value;
    }

    public final String getDecodingMethod() {
        return this.decodingMethod;
    }

    public final void setDecodingMethod(String value) {
        this.decodingMethod = value;
    }
}
