/*
 * Install state for a completed install, wrapping the stored install metadata. Equality, hashing
 * and text output all delegate to that metadata record.
 */
package app.asr.install;

import app.settings.LanveVelModelInstallMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledState implements ModelInstallState {
    public final LanveVelModelInstallMetadata metadata;

    public InstalledState(LanveVelModelInstallMetadata lanveVelModelInstallMetadata) {
        Intrinsics.checkNotNullParameter(lanveVelModelInstallMetadata, "metadata");
        this.metadata = lanveVelModelInstallMetadata;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InstalledState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metadata, ((InstalledState) object).metadata)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.metadata.hashCode();
    }

    public String toString() {
        return "Installed(metadata=" + this.metadata + ")";
    }
}
