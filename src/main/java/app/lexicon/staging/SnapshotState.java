/*
 * Immutable value holding the active and previous snapshot slot with their versions;
 * SnapshotStore.activate writes it to disk and readState rebuilds it, rejecting a file where a
 * slot is set without its version or the reverse.
 */
package app.lexicon.staging;

public final class SnapshotState {
    public final String activeSlot;
    public final String activeVersion;
    public final String previousSlot;
    public final String previousVersion;

    public SnapshotState(String activeSlot, String activeVersion, String previousSlot, String previousVersion) {
        this.activeSlot = activeSlot;
        this.activeVersion = activeVersion;
        this.previousSlot = previousSlot;
        this.previousVersion = previousVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotState)) {
            return false;
        }
        SnapshotState other = (SnapshotState) obj;
        return D3.l_2.a(this.activeSlot, other.activeSlot)
                && D3.l_2.a(this.activeVersion, other.activeVersion)
                && D3.l_2.a(this.previousSlot, other.previousSlot)
                && D3.l_2.a(this.previousVersion, other.previousVersion);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0 and are combined with the usual 31 multiplier, so a state whose
        // four fields are all null hashes to 0.
        int hashCode = this.activeSlot == null ? 0 : this.activeSlot.hashCode();
        int result = hashCode * 31 + (this.activeVersion == null ? 0 : this.activeVersion.hashCode());
        result = result * 31 + (this.previousSlot == null ? 0 : this.previousSlot.hashCode());
        return result * 31 + (this.previousVersion != null ? this.previousVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nulls print as "null" here, unlike the empty values activate writes to the state file.
        return "SnapshotState(activeSlot=" + this.activeSlot + ", activeVersion=" + this.activeVersion + ", previousSlot=" + this.previousSlot + ", previousVersion=" + this.previousVersion + ")";
    }
}
