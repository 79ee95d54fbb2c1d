/*
 * Pairs a required code-point range with an OrdinalPosition token, with value equality that
 * compares the token by identity.
 */
package app.rewrite;

import app.collect.Checks;
import app.ranges.CodePointRange;

public final class Marker {
    public final CodePointRange range;
    public final OrdinalPosition token;

    public Marker(CodePointRange codePointRange, OrdinalPosition ordinalPosition) {
        Checks.checkParameter(codePointRange, "range");
        this.range = codePointRange;
        this.token = ordinalPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Marker)) {
            return false;
        }
        Marker marker = (Marker) obj;
        return Checks.areEqual(this.range, marker.range) && this.token == marker.token;
    }

    public final int hashCode() {
        // token is not null-checked in the constructor, but it is dereferenced here, so a Marker
        // built with a null token throws on hashing.
        return this.token.hashCode() + (this.range.hashCode() * 31);
    }

    public final String toString() {
        return "Marker(range=" + this.range + ", token=" + this.token + ")";
    }
}
