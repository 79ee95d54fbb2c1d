/*
 * A ManifestResult variant that carries only a text reason. Two instances are equal when their
 * reasons pass the shared comparison helper.
 */
package app.update;

public final /* data */ class UnavailableUpdate implements ManifestResult {
    public final String reason;

    public UnavailableUpdate(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnavailableUpdate)) {
            return false;
        }
        UnavailableUpdate other = (UnavailableUpdate) obj;
        if (!D3.l_2.a(this.reason, other.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the reason string's own hash, so a null reason makes this throw
        // NullPointerException.
        return this.reason.hashCode();
    }

    public final String toString() {
        return B.a_2.o(new StringBuilder("Unavailable(reason="), this.reason, ")");
    }
}
