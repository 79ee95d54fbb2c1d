/*
 * Wraps one CorrectionChanges value, exposed as permissions, and gives the wrapper value semantics
 * by handing equality, hashing and the printed form to that value.
 */
package app.quicknote2;

import app.corrections.CorrectionChanges;

public final class Ask {
    public final CorrectionChanges permissions;

    public Ask(CorrectionChanges correctionChanges) {
        this.permissions = correctionChanges;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ask)) {
            return false;
        }
        Ask ask = (Ask) other;
        // Equality rests only on the wrapped value, the same value hashCode uses, so the two agree
        // in hashed collections.
        return this.permissions.equals(ask.permissions);
    }

    @Override
    public final int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "Ask(permissions=" + this.permissions + ")";
    }
}
