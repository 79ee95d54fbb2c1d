/*
 * Exposes the shared InstallSubjectSerializer instance used to encode and decode
 * StoredInstallSubject.
 */
package app.settings;

import app.serial.ValueSerializer;

public final class InstallSubjectCompanion {

    public final ValueSerializer serializer() {
        return InstallSubjectSerializer.INSTANCE;
    }
}
