/*
 * Holds one candidate in stored form, with source and status kept as enum names in strings.
 * ProperNounCandidateSerializer reads and writes it, LoadCandidatesLambda builds it from
 * ProperNounCandidate, and CandidateStorage turns it back into one. Equality and hashCode both
 * cover all seven fields.
 */
package app.propernoun;

import hashing.HashHelper;

import strings.StringUtils;

import hashing.HashUtils;

import b4.O_2;

import kotlin.jvm.internal.Intrinsics;

public final class CandidateWire {
    /**
     * Static handle used as CandidateWire.Companion.serializer() wherever a list of records is
     * encoded or decoded.
     */
    public static final CandidateWireCompanion Companion;
    public final String alias;
    public final long firstSeenAt;
    public final long lastSeenAt;
    public final String term;
    public final String source;
    public final int count;
    public final String status;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CandidateWire)) return false;
        CandidateWire wire = (CandidateWire) obj;
        if (!Intrinsics.areEqual(this.term, wire.term)) return false;
        if (!Intrinsics.areEqual(this.alias, wire.alias)) return false;
        if (!Intrinsics.areEqual(this.source, wire.source)) return false;
        if (this.count != wire.count) return false;
        if (this.firstSeenAt != wire.firstSeenAt) return false;
        if (this.lastSeenAt != wire.lastSeenAt) return false;
        return Intrinsics.areEqual(this.status, wire.status);
    }

    @Override
    public final int hashCode() {
        // term and status are dereferenced directly, so hashCode needs both to be non-null; a null
        // alias counts as 0.
        int hashCode = this.term.hashCode() * 31;
        String str = this.alias;
        return this.status.hashCode() + HashHelper.mixLong(HashHelper.mixLong(HashUtils.mixInt(this.count, StringUtils.mixString((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.source), 31), 31, this.firstSeenAt), 31, this.lastSeenAt);
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("Wire(term=").append(this.term).append(", alias=").append(this.alias).append(", source=")
                .append(this.source).append(", count=").append(this.count).append(", firstSeenAt=").append(this.firstSeenAt).append(", lastSeenAt=")
                .append(this.lastSeenAt).append(", status="), this.status, ")");
    }

    static {
        Companion = new CandidateWireCompanion();
    }

    // Used by the serializer; bits in i mark which fields were present.
    public CandidateWire(int i, String term, String alias, String source, int count, long firstSeenAt, long lastSeenAt, String status) {
        // 125 is 0b1111101, which covers every field bit except 0x02 (alias), so all other fields
        // must be present. A mask of 0x7D passes, while 0x7B, which lacks the source bit 0x04,
        // fails.
        if (125 != (i & 125)) {
            O_2.f(i, 125, ProperNounCandidateSerializer.INSTANCE.d());
            throw null;
        }
        this.term = term;
        // A missing alias becomes null, matching the one optional key in the serializer
        // descriptor.
        if ((i & 2) == 0) {
            this.alias = null;
        } else {
            this.alias = alias;
        }
        this.source = source;
        this.count = count;
        this.firstSeenAt = firstSeenAt;
        this.lastSeenAt = lastSeenAt;
        this.status = status;
    }

    /**
     * Builds a record from plain values with no presence check; LoadCandidatesLambda uses it when
     * encoding.
     */
    public CandidateWire(String str, String str2, String str3, int i, long j, long j2, String str4) {
        this.term = str;
        this.alias = str2;
        this.source = str3;
        this.count = i;
        this.firstSeenAt = j;
        this.lastSeenAt = j2;
        this.status = str4;
    }
}
