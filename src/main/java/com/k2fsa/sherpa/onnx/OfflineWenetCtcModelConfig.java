/*
 * Holds the model path for an offline Wenet CTC model config, with equality, hash and text form
 * all based on that one field.
 */
package com.k2fsa.sherpa.onnx;

import strings.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineWenetCtcModelConfig {
    private String model;

    public OfflineWenetCtcModelConfig(String model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    public OfflineWenetCtcModelConfig() {
        this(null, 1, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OfflineWenetCtcModelConfig) {
                return Intrinsics.areEqual(this.model, ((OfflineWenetCtcModelConfig) obj).model);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is just the model string's hash, which matches equals since equals compares
        // only model. The non-null checks in the constructor and setter keep this from throwing.
        return this.model.hashCode();
    }

    public final void setModel(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.model = str;
    }

    @Override
    public final String toString() {
        return StringUtils.append(new StringBuilder("OfflineWenetCtcModelConfig(model="), this.model, ')');
    }

    /**
     * Bit 0 of i set means model was left out, so "" is used instead. The marker argument is
     * ignored, and the no-argument constructor passes i = 1.
     */
    public OfflineWenetCtcModelConfig(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str);
    }
}
