/*
 * ProviderResolver backed by a map from ProviderId to Capabilities. It also holds a version number
 * and a payload string, and has value equality over all three.
 */
package app.settings;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class VerifiedCatalog implements ProviderResolver {

    public final long version;
    public final String payloadB64;
    public final Map values;

    public VerifiedCatalog(long version, String payloadB64, Map values) {
        this.version = version;
        this.payloadB64 = payloadB64;
        this.values = values;
    }

    @Override
    public final Capabilities resolve(ProviderId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // With a usual Map, a ProviderId that is not in the map yields null, as EmptyCatalog does,
        // so callers must handle a missing entry.
        return (Capabilities) this.values.get(id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifiedCatalog)) {
            return false;
        }
        VerifiedCatalog verifiedCatalog = (VerifiedCatalog) other;
        // The cheap version and payload comparisons run first; the map is compared only when both
        // match.
        if (this.version != verifiedCatalog.version || !Intrinsics.areEqual(this.payloadB64, verifiedCatalog.payloadB64)) {
            return false;
        }
        if (Intrinsics.areEqual(this.values, verifiedCatalog.values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int versionHash = Long.hashCode(this.version) * 31;
        // Draws on the same three fields that equals compares; values must be non-null for this
        // call.
        return this.values.hashCode() + StringUtils.combine(versionHash, 31, this.payloadB64);
    }

    @Override
    public final String toString() {
        return "VerifiedCatalog(version=" + this.version + ", payloadB64=" + this.payloadB64 + ", values=" + this.values + ")";
    }
}
