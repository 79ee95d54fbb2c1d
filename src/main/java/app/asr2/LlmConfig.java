/*
 * Holds the settings for one chat-model endpoint as an immutable value. The constructor applies a
 * default-argument mask to the endpoint path before its null checks, then fixes the timeout and
 * temperature itself. equals, hashCode and toString all cover the same seven fields in declaration
 * order, so two configs built from equal arguments compare and hash alike.
 */
package app.asr2;

import strings.StringUtils;
import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LlmConfig {

    public final String baseUrl;

    public final String apiKey;

    public final String model;

    public final String endpointPath;

    /**
     * Always 60 seconds, because the constructor takes no timeout argument.
     */
    public final long timeoutSeconds;

    /**
     * Always 0.0 for instances built through this constructor, since no parameter sets it.
     */
    public final double temperature;

    public final ProviderFlavor providerFlavor;

    public LlmConfig(String baseUrl, String apiKey, String model, String endpointPath, ProviderFlavor providerFlavor, int flags) {
        // Bit 8 of flags swaps in the default path before the null check, so a caller may pass
        // null here when the bit is set. For example, flags=8 stores "/chat/completions" whatever
        // was passed, while flags=0 keeps the argument.
        endpointPath = (flags & 8) != 0 ? "/chat/completions" : endpointPath;
        // Only baseUrl and endpointPath are null-checked. apiKey, model and providerFlavor are
        // stored as given.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(endpointPath, "endpointPath");
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.model = model;
        this.endpointPath = endpointPath;
        this.timeoutSeconds = 60L;
        this.temperature = 0.0;
        this.providerFlavor = providerFlavor;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof LlmConfig)) {
            return false;
        }
        LlmConfig llmConfig = (LlmConfig)obj;
        if(!(Intrinsics.areEqual(this.baseUrl, llmConfig.baseUrl))) {
            return false;
        }

        if(!(Intrinsics.areEqual(this.apiKey, llmConfig.apiKey))) {
            return false;
        }

        if(!(Intrinsics.areEqual(this.model, llmConfig.model))) {
            return false;
        }

        if(!(Intrinsics.areEqual(this.endpointPath, llmConfig.endpointPath))) {
            return false;
        }
        if(this.timeoutSeconds != llmConfig.timeoutSeconds) {
            return false;
        }

        // Double.compare rather than != treats NaN as equal to itself and tells 0.0 apart from
        // -0.0, which keeps equals consistent with Double.hashCode below.
        if((Double.compare(this.temperature, llmConfig.temperature)) != 0) {
            return false;
        }
        if(this.providerFlavor != llmConfig.providerFlavor) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them. baseUrl is
        // dereferenced directly because the constructor already rejected null.
        int v1 = HashHelper.combineLong(StringUtils.combineString(StringUtils.combineString(StringUtils.combineString(this.baseUrl.hashCode() * 31, 31, this.apiKey), 31, this.model), 31, this.endpointPath), 31, this.timeoutSeconds);
        v1 = (Double.hashCode(this.temperature) + v1) * 31;
        return this.providerFlavor.hashCode() + v1;
    }

    @Override
    public String toString() {
        String baseUrl = this.baseUrl;
        String apiKey = this.apiKey;
        String model = this.model;
        String endpointPath = this.endpointPath;
        StringBuilder sb = new StringBuilder("LlmConfig(baseUrl=");
        sb.append(baseUrl);
        sb.append(", apiKey=");
        sb.append(apiKey);
        sb.append(", model=");
        sb.append(model);
        sb.append(", endpointPath=");
        sb.append(endpointPath);
        sb.append(", timeoutSeconds=");
        sb.append(this.timeoutSeconds);
        sb.append(", temperature=");
        sb.append(this.temperature);
        sb.append(", providerFlavor=");
        sb.append(this.providerFlavor);
        sb.append(")");
        return sb.toString();
    }
}
