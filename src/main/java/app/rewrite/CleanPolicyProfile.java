/*
 * Immutable pairing of a RetentionStrategy with a RetentionStrategy2 prompt clause, usable as a
 * map or set key through its equals and hashCode.
 */
package app.rewrite;

/** Clean policy profile with its prompt clause. */
public final class CleanPolicyProfile {

    public final RetentionStrategy configured;

    public final RetentionStrategy2 promptClause;

    public CleanPolicyProfile(RetentionStrategy configured, RetentionStrategy2 promptClause) {
        this.configured = configured;
        this.promptClause = promptClause;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CleanPolicyProfile)) {
            return false;
        }
        CleanPolicyProfile cleanPolicyProfile = (CleanPolicyProfile) other;
        // Both fields are compared with ==, so equality holds only when each field refers to the
        // very same object.
        return this.configured == cleanPolicyProfile.configured && this.promptClause == cleanPolicyProfile.promptClause;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination of the two field hashes; both fields must be non-null
        // or this throws.
        return this.promptClause.hashCode() + (this.configured.hashCode() * 31);
    }

    public final String toString() {
        return "CleanPolicyProfile(configured=" + this.configured + ", promptClause=" + this.promptClause + ")";
    }
}
