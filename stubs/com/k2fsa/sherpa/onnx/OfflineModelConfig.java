// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): an offline model's settings; it recognises no speech.
package com.k2fsa.sherpa.onnx;

/**
 * This stub holds only six model kinds, unlike sherpa-onnx's OfflineModelConfig, which also has
 * settings for other kinds, such as transducer and Whisper models.
 */
public final class OfflineModelConfig {
    private OfflineParaformerModelConfig paraformer = new OfflineParaformerModelConfig();
    private OfflineSenseVoiceModelConfig senseVoice = new OfflineSenseVoiceModelConfig();
    private OfflineFunAsrNanoModelConfig funasrNano = new OfflineFunAsrNanoModelConfig();
    private OfflineQwen3AsrModelConfig qwen3Asr = new OfflineQwen3AsrModelConfig();
    private OfflineZipformerCtcModelConfig zipformerCtc = new OfflineZipformerCtcModelConfig();
    private OfflineWenetCtcModelConfig wenetCtc = new OfflineWenetCtcModelConfig();
    private String tokens = "";
    private int numThreads = 1;
    private boolean debug = false;
    private String provider = "cpu";

    public OfflineModelConfig() {
    }

    public final OfflineParaformerModelConfig getParaformer() {
        return this.paraformer;
    }

    public final void setParaformer(OfflineParaformerModelConfig value) {
        this.paraformer = value;
    }

    public final OfflineSenseVoiceModelConfig getSenseVoice() {
        return this.senseVoice;
    }

    public final void setSenseVoice(OfflineSenseVoiceModelConfig value) {
        this.senseVoice = value;
    }

    public final OfflineFunAsrNanoModelConfig getFunasrNano() {
        return this.funasrNano;
    }

    public final void setFunasrNano(OfflineFunAsrNanoModelConfig value) {
        this.funasrNano = value;
    }

    public final OfflineQwen3AsrModelConfig getQwen3Asr() {
        return this.qwen3Asr;
    }

    public final void setQwen3Asr(OfflineQwen3AsrModelConfig value) {
        this.qwen3Asr = value;
    }

    public final OfflineZipformerCtcModelConfig getZipformerCtc() {
        return this.zipformerCtc;
    }

    public final void setZipformerCtc(OfflineZipformerCtcModelConfig value) {
        this.zipformerCtc = value;
    }

    public final OfflineWenetCtcModelConfig getWenetCtc() {
        return this.wenetCtc;
    }

    public final void setWenetCtc(OfflineWenetCtcModelConfig value) {
        this.wenetCtc = value;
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
}
