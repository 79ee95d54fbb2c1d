/*
 * Immutable value for one proper noun candidate: its term, an optional alias, the source segment,
 * a sighting count, the first and last sighting times and a status. copy builds a changed version
 * that always keeps term and firstSeenAt. Equality and hashCode cover every field.
 */
package app.propernoun;

import hashing.HashHelper;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProperNounCandidate {
    public final String term;
    public final String alias;
    public final Segment source;
    /**
     * CandidateStorage raises loaded counts below 1 to 1; CandidateMerger starts new candidates at
     * 1 and adds 1 for each merged sighting.
     */
    public final int count;
    public final long firstSeenAt;
    public final long lastSeenAt;
    public final TermStatus status;

    public ProperNounCandidate(String str, String str2, Segment segment, int i, long j, long j2, TermStatus termStatus) {
        this.term = str;
        this.alias = str2;
        this.source = segment;
        this.count = i;
        this.firstSeenAt = j;
        this.lastSeenAt = j2;
        this.status = termStatus;
    }

    // Bits in i select which fields are taken from cand instead of the arguments.
    public static ProperNounCandidate copy(ProperNounCandidate cand, String alias, Segment source, int count, long lastSeenAt, TermStatus status, int i) {
        // Bit 0x02 keeps the alias, 0x04 the source, 0x08 the count and 0x40 the status, while
        // lastSeenAt always comes from the argument. For example, mask 81 (0x51) sets only 0x40
        // among these, so only status is taken from cand.
        if ((i & 2) != 0) {
            alias = cand.alias;
        }
        if ((i & 4) != 0) {
            source = cand.source;
        }
        if ((i & 8) != 0) {
            count = cand.count;
        }
        if ((i & 0x40) != 0) {
            status = cand.status;
        }
        return new ProperNounCandidate(cand.term, alias, source, count, cand.firstSeenAt, lastSeenAt, status);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProperNounCandidate)) return false;
        ProperNounCandidate properNounCandidate = (ProperNounCandidate) obj;
        String str = properNounCandidate.term;
        if (!Intrinsics.areEqual(this.term, str)) return false;
        if (!Intrinsics.areEqual(this.alias, properNounCandidate.alias)) return false;
        // source and status are compared by identity, which is enough for enum constants.
        if (this.source != properNounCandidate.source) return false;
        if (this.count != properNounCandidate.count) return false;
        if (this.firstSeenAt != properNounCandidate.firstSeenAt) return false;
        if (this.lastSeenAt != properNounCandidate.lastSeenAt) return false;
        return this.status == properNounCandidate.status;
    }

    @Override
    public final int hashCode() {
        // term, source and status are dereferenced, so hashCode needs all three to be non-null; a
        // null alias counts as 0.
        int hashCode = this.term.hashCode() * 31;
        String str = this.alias;
        return this.status.hashCode() + HashHelper.mixLong(HashHelper.mixLong(HashUtils.mixInt(this.count, (this.source.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31, 31), 31, this.firstSeenAt), 31, this.lastSeenAt);
    }

    @Override
    public final String toString() {
        return "ProperNounCandidate(term=" + this.term + ", alias=" + this.alias + ", source=" + this.source + ", count=" + this.count + ", firstSeenAt=" + this.firstSeenAt + ", lastSeenAt=" + this.lastSeenAt + ", status=" + this.status + ")";
    }
}
