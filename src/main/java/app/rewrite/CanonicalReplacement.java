/*
 * Holds one canonical string as a value object: two instances are equal when their canonical
 * strings match under D3.l_2.a, and hashCode is the string's own hash, so canonical must be
 * non-null before hashing.
 */
package app.rewrite;

public final class CanonicalReplacement {

    public final String canonical;

    public CanonicalReplacement(String str) {
        this.canonical = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanonicalReplacement)) {
            return false;
        }
        if (D3.l_2.a(this.canonical, ((CanonicalReplacement) other).canonical)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.canonical.hashCode();
    }

    public final String toString() {
        return B.a_2.o(new StringBuilder("Replace(canonical="), this.canonical, ")");
    }
}
