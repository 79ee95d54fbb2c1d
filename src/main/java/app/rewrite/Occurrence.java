/*
 * Immutable record of a text range, its CandidateStatus and a signature string, compared on all
 * three fields.
 */
package app.rewrite;

public final class Occurrence {
    public final I3.g_2 range;
    public final CandidateStatus kind;
    public final String signature;

    public Occurrence(I3.g_2 range, CandidateStatus kind, String signature) {
        D3.l_2.f(range, "range");
        this.range = range;
        this.kind = kind;
        this.signature = signature;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Occurrence)) {
            return false;
        }

        Occurrence that = (Occurrence) other;
        if (!D3.l_2.a(this.range, that.range)) {
            return false;
        }

        if (this.kind != that.kind) {
            return false;
        }

        return D3.l_2.a(this.signature, that.signature);
    }

    public final int hashCode() {
        // hashCode calls hashCode on kind and signature directly, so both need to be non-null
        // before hashing.
        int result = this.range.hashCode();
        result = result * 31 + this.kind.hashCode();
        return result * 31 + this.signature.hashCode();
    }

    public final String toString() {
        return "Occurrence("
            + "range=" + this.range
            + ", kind=" + this.kind
            + ", signature=" + this.signature
            + ")";
    }
}
