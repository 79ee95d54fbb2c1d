/*
 * Model status for a usable model, holding its installed size in bytes. Equality compares only the
 * size, so two ready statuses with the same byte count are equal. hashCode uses Long.hashCode,
 * which agrees with that comparison.
 */
package app.asr.install;

public final class ReadyStatus implements ModelStatus {
    public final long installedSizeBytes;

    public ReadyStatus(long j) {

        this.installedSizeBytes = j;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReadyStatus)) {
            return false;
        }
        ReadyStatus readyStatus = (ReadyStatus) object;
        return this.installedSizeBytes == readyStatus.installedSizeBytes;
    }

    public final int hashCode() {
        return Long.hashCode(this.installedSizeBytes);
    }

    public final String toString() {
        return "Ready(installedSizeBytes=" + this.installedSizeBytes + ")";
    }
}
