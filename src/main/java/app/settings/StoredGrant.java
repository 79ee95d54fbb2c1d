/*
 * Record of a ServiceGrant with the time it was saved and the environment, audience and gateway
 * identifiers it belongs to, serialized by StoredGrantSerializer.
 */
package app.settings;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class StoredGrant {
    public static final StoredGrantCompanion Companion = new StoredGrantCompanion();
    public final String environment;
    public final String audience;
    public final String gatewayOriginId;
    public final long savedAt;
    public final ServiceGrant grant;

    public StoredGrant(int seen0, String environment, String audience, String gatewayOriginId, long savedAt, ServiceGrant grant) {
        // The five required fields map to bits 1 through 16; a decode that is missing grant yields
        // 15 and fails here.
        if (31 != (seen0 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 31, StoredGrantSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.environment = environment;
        this.audience = audience;
        this.gatewayOriginId = gatewayOriginId;
        this.savedAt = savedAt;
        this.grant = grant;
    }

    /**
     * Fills the three identifier fields with fixed production values, so only savedAt and grant
     * vary between instances.
     */
    public StoredGrant(long savedAt, ServiceGrant grant) {
        this.environment = "production";
        this.audience = "vime.default-service.prod.v1";
        this.gatewayOriginId = "vime-qwen-proxy";
        this.savedAt = savedAt;
        this.grant = grant;
    }
}
