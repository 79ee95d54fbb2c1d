/*
 * Pairs a model string with an API key string as a value. equals compares each string through
 * Intrinsics.areEqual, which counts two nulls as equal.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedSlot {
    public final String model;
    public final String apiKey;

    public ResolvedSlot(String model, String apiKey) {
        this.model = model;
        this.apiKey = apiKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedSlot)) return false;
        ResolvedSlot that = (ResolvedSlot) other;
        if (!Intrinsics.areEqual(model, that.model)) return false;
        if (!Intrinsics.areEqual(apiKey, that.apiKey)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the model's hash plus the apiKey's hash; for example, hashes 1 and 2
        // give 33.
        return apiKey.hashCode() + ((model.hashCode() * 31));
    }

    @Override
    public String toString() {
        return "ResolvedSlot(model=" + model + ", apiKey=" + apiKey + ")";
    }
}
