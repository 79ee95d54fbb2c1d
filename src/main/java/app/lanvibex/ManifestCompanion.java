/*
 * Returns LanveVelModelManifestSerializer.INSTANCE, the codec used for manifests.
 */
package app.lanvibex;

import app.serial.SerialCodec;

public final class ManifestCompanion {
    public final SerialCodec serializer() {
        return LanveVelModelManifestSerializer.INSTANCE;
    }
}
