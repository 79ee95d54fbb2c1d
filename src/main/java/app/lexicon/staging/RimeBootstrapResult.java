/*
 * Outcome of a bootstrap run: a version string, the runtime paths, and whether a rollback
 * happened. equals and hashCode cover all three fields.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;

public final class RimeBootstrapResult {
    public final RimeRuntimePaths paths;
    public final boolean rolledBack;
    public final String version;

    public RimeBootstrapResult(String version, RimeRuntimePaths rimeRuntimePaths, boolean z) {
        // Only version is null-checked, but equals and hashCode call methods on paths, so paths
        // must be non-null too.
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
        this.paths = rimeRuntimePaths;
        this.rolledBack = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RimeBootstrapResult)) {
            return false;
        }
        RimeBootstrapResult rimeBootstrapResult = (RimeBootstrapResult) other;
        return Intrinsics.areEqual(this.version, rimeBootstrapResult.version) && this.paths.equals(rimeBootstrapResult.paths) && this.rolledBack == rimeBootstrapResult.rolledBack;
    }

    public final int hashCode() {
        // Fields are combined with factor 31 in the order version, paths, rolledBack.
        return Boolean.hashCode(this.rolledBack) + ((this.paths.hashCode() + (this.version.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RimeBootstrapResult(version=");
        sb.append(this.version);
        sb.append(", paths=");
        sb.append(this.paths);
        sb.append(", rolledBack=");
        return HashHelper.finishBuilder(sb, this.rolledBack, ")");
    }
}
