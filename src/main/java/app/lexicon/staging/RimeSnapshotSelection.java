/*
 * Records which snapshot root and version were chosen and whether the choice was a rollback, as a
 * value compared and hashed on all three fields.
 */
package app.lexicon.staging;

import D3.l_2;
import strings.StringUtils;

import java.nio.file.Path;

public final class RimeSnapshotSelection {

    public final Path root;
    public final String version;
    /**
     * True when this selection came from rolling back rather than moving forward.
     */
    public final boolean rolledBack;

    public RimeSnapshotSelection(Path root, String version, boolean rolledBack) {
        l_2.f(version, "version");
        this.root = root;
        this.version = version;
        this.rolledBack = rolledBack;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RimeSnapshotSelection)) {
            return false;
        } else {
            RimeSnapshotSelection that = (RimeSnapshotSelection)other;
            // root is dereferenced here and in hashCode, so it must be non-null.
            if (!this.root.equals(that.root)) {
                return false;
            } else if (!l_2.a(this.version, that.version)) {
                return false;
            } else {
                return this.rolledBack == that.rolledBack;
            }
        }
    }

    public final int hashCode() {
        // The root hash times 31 is combined with version through StringUtils.addStringHash, and
        // the rolledBack hash (1231 for true, 1237 for false) is added.
        return Boolean.hashCode(this.rolledBack) + StringUtils.addStringHash(this.root.hashCode() * 31, 31, this.version);
    }

    public final String toString() {
        return "RimeSnapshotSelection" + "(root=" + this.root + ", version=" + this.version + ", rolledBack=" + this.rolledBack + ")";
    }
}
