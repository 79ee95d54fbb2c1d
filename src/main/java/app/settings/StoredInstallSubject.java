/*
 * Four-string record of an install subject. It is built either from decoded fields checked against
 * a presence mask, or from a new subject plus three fixed values.
 */
package app.settings;

import app.serial.internal.MissingFields;

public final class StoredInstallSubject {

    public static final InstallSubjectCompanion Companion = new InstallSubjectCompanion();
    public final String environment;
    public final String audience;
    public final String gatewayOriginId;
    public final String installSubject;

    /**
     * The mask value 15 covers bits 1, 2, 4 and 8, which InstallSubjectSerializer sets one per
     * field. A mask of 7, with installSubject absent, is passed to MissingFields.fail.
     */
    public StoredInstallSubject(int seenMask, String environment, String audience, String gatewayOriginId, String installSubject) {
        // All four fields are required.
        if (15 != (seenMask & 0xf)) {
            MissingFields.fail(seenMask, 15, InstallSubjectSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.environment = environment;
        this.audience = audience;
        this.gatewayOriginId = gatewayOriginId;
        this.installSubject = installSubject;
    }

    public StoredInstallSubject(String installSubject) {
        environment = "production";
        audience = "vime.default-service.prod.v1";
        gatewayOriginId = "vime-qwen-proxy";
        this.installSubject = installSubject;
    }
}
