/*
 * Value wrapping one PlannerResultKind reason; equals compares the enum by identity with ==, and
 * hashCode and toString come straight from that reason, which must be non-null for hashing.
 */
package app.rewrite;

public final class Invalid {
    public final PlannerResultKind reason;

    public Invalid(PlannerResultKind reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Invalid)) return false;
        Invalid other = (Invalid) obj;

        return this.reason == other.reason;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Invalid(reason=" + this.reason + ")";
    }
}
