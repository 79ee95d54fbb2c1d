/*
 * Pairs a canonical string with an ordinal; equality, hash and text all use both values.
 */
package app.export;

public final class ConflictRequest {

    public final String canonical;
    public final int ordinal;

    public ConflictRequest(String canonical, int ordinal) {
        // A null canonical is refused here, so equals and hashCode can call methods on it.
        D3.l_2.f(canonical, "canonical");
        this.canonical = canonical;
        this.ordinal = ordinal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConflictRequest)) {
            return false;
        }
        ConflictRequest other = (ConflictRequest) o;
        if (this.ordinal != other.ordinal) {
            return false;
        }
        if (!D3.l_2.a(canonical, other.canonical)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, ordinal 2 and canonical "a" give 2 * 31 + 97 = 159.
        int result = Integer.hashCode(ordinal) * 31;
        return canonical.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text label is UserTermV3ConflictRequest, not the class name.
        return "UserTermV3ConflictRequest(ordinal=" + ordinal + ", canonical=" + canonical + ")";
    }

}
