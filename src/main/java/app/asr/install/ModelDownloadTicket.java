/*
 * Immutable record of one enqueued model download: its download id, the artifact being fetched and
 * the local archive file. Artifact and file must be non-null. Equality compares all three fields.
 */
package app.asr.install;

import app.lanvibex.LanveVelModelArtifact;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ModelDownloadTicket {
    public final File archiveFile;
    public final LanveVelModelArtifact artifact;
    public final long downloadId;

    public ModelDownloadTicket(long j, LanveVelModelArtifact lanveVelModelArtifact, File file) {
        Intrinsics.checkNotNullParameter(lanveVelModelArtifact, "artifact");
        Intrinsics.checkNotNullParameter(file, "archiveFile");
        this.downloadId = j;
        this.artifact = lanveVelModelArtifact;
        this.archiveFile = file;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ModelDownloadTicket)) {
            return false;
        }
        ModelDownloadTicket lanveVelModelDownloadTicket = (ModelDownloadTicket) object;
        if (this.downloadId != lanveVelModelDownloadTicket.downloadId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artifact, lanveVelModelDownloadTicket.artifact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.archiveFile, lanveVelModelDownloadTicket.archiveFile)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computed as (31*(31*hash(id) + hash(artifact))) + hash(file), mixing the same three
        // fields that equals compares, in order id, artifact, file.
        return this.archiveFile.hashCode() + ((this.artifact.hashCode() + (Long.hashCode(this.downloadId) * 31)) * 31);
    }

    public String toString() {
        // Prints LanveVelModelDownloadTicket, not the class name.
        return "LanveVelModelDownloadTicket(downloadId=" + this.downloadId + ", artifact=" + this.artifact + ", archiveFile=" + this.archiveFile + ")";
    }
}
