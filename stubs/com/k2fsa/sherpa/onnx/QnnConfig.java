// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, not served): the QNN provider settings of a model config; it recognises no speech.
package com.k2fsa.sherpa.onnx;

public final class QnnConfig {
    private String backendLib = "";
    private String contextBinary = "";
    private String systemLibDir = "";

    public QnnConfig() {
    }

    public QnnConfig(String backendLib, String contextBinary, String systemLibDir) {
        this.backendLib = backendLib;
        this.contextBinary = contextBinary;
        this.systemLibDir = systemLibDir;
    }

    /** Kotlin's default-argument constructor: each set bit of mask leaves that argument at "". */
    public QnnConfig(String backendLib, String contextBinary, String systemLibDir, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : backendLib, (mask & 2) != 0 ? "" : contextBinary, (mask & 4) != 0 ? "" : systemLibDir);
    }

    public final String getBackendLib() {
        return this.backendLib;
    }

    public final void setBackendLib(String value) {
        this.backendLib = value;
    }

    public final String getContextBinary() {
        return this.contextBinary;
    }

    public final void setContextBinary(String value) {
        this.contextBinary = value;
    }

    public final String getSystemLibDir() {
        return this.systemLibDir;
    }

    public final void setSystemLibDir(String value) {
        this.systemLibDir = value;
    }
}
