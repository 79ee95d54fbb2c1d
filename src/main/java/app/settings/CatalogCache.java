/*
 * Holds the last fetched catalog envelope with its etag and the time it was last checked, as an
 * immutable value whose equality covers all three fields. The four-argument constructor builds it
 * from a presence mask during deserialization, and the companion supplies CatalogCacheSerializer
 * for that path. The three-argument constructor is for direct construction, and withCheckedAt
 * copies an instance while changing only the check time.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import app.serialization.SerialExceptions;

public final class CatalogCache {
    public static final CatalogCacheCompanion Companion = new CatalogCacheCompanion();
    public final long checkedAt;
    public final String envelope;
    public final String etag;

    // Deserialization constructor: bit 0 of the mask marks the required envelope.
    public CatalogCache(int seen, long checkedAt, String envelope, String etag) {
        if (1 != (seen & 1)) {
            SerialExceptions.throwMissingFieldException(seen, 1, CatalogCacheSerializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so construction never continues without an envelope.
            throw null;
        }
        this.envelope = envelope;
        // Absent optional fields get defaults: with seen = 5 (bits 0 and 2), etag becomes null and
        // checkedAt keeps the value passed in.
        if ((seen & 2) == 0) {
            this.etag = null;
        } else {
            this.etag = etag;
        }
        if ((seen & 4) == 0) {
            this.checkedAt = 0L;
        } else {
            this.checkedAt = checkedAt;
        }
    }

    public CatalogCache(long checkedAt, String envelope, String etag) {
        this.envelope = envelope;
        this.etag = etag;
        this.checkedAt = checkedAt;
    }

    public static CatalogCache withCheckedAt(CatalogCache cache, long checkedAt) {
        String envelope = cache.envelope;
        String etag = cache.etag;

        Intrinsics.checkNotNullParameter(envelope, "envelope");
        return new CatalogCache(checkedAt, envelope, etag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogCache)) {
            return false;
        }
        CatalogCache catalogCache = (CatalogCache) other;

        if (!Intrinsics.areEqual(this.envelope, catalogCache.envelope)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.etag, catalogCache.etag)) {
            return false;
        }

        return this.checkedAt == catalogCache.checkedAt;
    }

    @Override
    public final int hashCode() {
        // Mixes envelope, then etag (0 when null), then checkedAt, which are exactly the three
        // fields equals compares.
        return Long.hashCode(this.checkedAt) + (((this.envelope.hashCode() * 31) + (this.etag == null ? 0 : this.etag.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "CatalogCache(envelope=" + this.envelope + ", etag=" + this.etag + ", checkedAt=" + this.checkedAt + ")";
    }
}
