// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): a streaming recogniser's settings; it recognises no speech.
package com.k2fsa.sherpa.onnx;

/**
 * This stub has no endpoint rules, unlike sherpa-onnx's OnlineRecognizerConfig, which pairs
 * enableEndpoint with an endpointConfig.
 */
public final class OnlineRecognizerConfig {
    private FeatureConfig featConfig = new FeatureConfig();
    private OnlineModelConfig modelConfig = new OnlineModelConfig();
    private boolean enableEndpoint = true;
    private String decodingMethod = "greedy_search";

    public OnlineRecognizerConfig() {
    }

    public final FeatureConfig getFeatConfig() {
        return this.featConfig;
    }

    public final void setFeatConfig(FeatureConfig value) {
        this.featConfig = value;
    }

    public final OnlineModelConfig getModelConfig() {
        return this.modelConfig;
    }

    public final void setModelConfig(OnlineModelConfig value) {
        this.modelConfig = value;
    }

    public final boolean getEnableEndpoint() {
        return this.enableEndpoint;
    }

    public final void setEnableEndpoint(boolean value) {
        this.enableEndpoint = value;
    }

    public final String getDecodingMethod() {
        return this.decodingMethod;
    }

    public final void setDecodingMethod(String value) {
        this.decodingMethod = value;
    }
}
