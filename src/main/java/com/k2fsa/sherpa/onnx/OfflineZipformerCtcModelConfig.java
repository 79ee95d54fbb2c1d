/*
 * Pairs a model path with a QnnConfig for an offline Zipformer CTC model, with equality, hashing
 * and text output over both fields. Both fields are checked non-null in the main constructor and
 * in the setters, so equals, hashCode and toString use them without null handling. The no-argument
 * constructor fills both defaults through the mask constructor.
 */
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineZipformerCtcModelConfig {
    private String model;
    private QnnConfig qnnConfig;

    public OfflineZipformerCtcModelConfig(String model, QnnConfig qnnConfig) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(qnnConfig, "qnnConfig");
        this.model = model;
        this.qnnConfig = qnnConfig;
    }

    public OfflineZipformerCtcModelConfig() {
        this(null, null, 3, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OfflineZipformerCtcModelConfig) {
                OfflineZipformerCtcModelConfig offlineZipformerCtcModelConfig = (OfflineZipformerCtcModelConfig) obj;
                if (Intrinsics.areEqual(this.model, offlineZipformerCtcModelConfig.model) && Intrinsics.areEqual(this.qnnConfig, offlineZipformerCtcModelConfig.qnnConfig)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as model.hashCode() * 31 + qnnConfig.hashCode(), and int
        // overflow simply wraps. It stays consistent with equals, which compares the same two
        // fields.
        return this.qnnConfig.hashCode() + (this.model.hashCode() * 31);
    }

    public final void setModel(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.model = str;
    }

    public final void setQnnConfig(QnnConfig qnnConfig) {
        Intrinsics.checkNotNullParameter(qnnConfig, "<set-?>");
        this.qnnConfig = qnnConfig;
    }

    @Override
    public final String toString() {
        return "OfflineZipformerCtcModelConfig(model=" + this.model + ", qnnConfig=" + this.qnnConfig + ')';
    }

    /**
     * Mask i picks defaults per bit. Bit 0 (value 1) replaces str with "", and bit 1 (value 2)
     * builds a QnnConfig through its own mask 7. The no-argument constructor passes 3, so both
     * defaults apply.
     */
    public OfflineZipformerCtcModelConfig(String str, QnnConfig qnnConfig, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? new QnnConfig((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null) : qnnConfig);
    }
}
