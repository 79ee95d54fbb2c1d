/*
 * Immutable pair of a range and a SequenceMarker token; both constructor arguments go through
 * D3.l_2.f with their names before being stored.
 */
package app.rewrite;

public final class Marker2 {

    public final I3.g_2 range;

    public final SequenceMarker token;

    public Marker2(I3.g_2 range, SequenceMarker sequenceMarker) {
        D3.l_2.f(range, "range");
        D3.l_2.f(sequenceMarker, "token");
        this.range = range;
        this.token = sequenceMarker;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Marker2)) {
            return false;
        }
        Marker2 marker = (Marker2) other;
        // The range is compared through D3.l_2.a but the token with ==, so tokens must be the same
        // instance.
        return D3.l_2.a(this.range, marker.range) && this.token == marker.token;
    }

    public final int hashCode() {
        return this.token.hashCode() + (this.range.hashCode() * 31);
    }

    public final String toString() {
        return "Marker(range=" + this.range + ", token=" + this.token + ")";
    }
}
