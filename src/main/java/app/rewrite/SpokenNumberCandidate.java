/*
 * Immutable record of a named spoken-number candidate action, whether it was applied, and a
 * reason, compared on all three fields.
 */
package app.rewrite;

import hashing.HashHelper;

public final class SpokenNumberCandidate {
    public final String name;
    public final boolean applied;
    public final String reason;

    /**
     * Arguments come in the order name, reason, applied, unlike the field order; since name and
     * reason are both Strings, swapping them still compiles.
     */
    public SpokenNumberCandidate(String name, String reason, boolean applied) {
        this.name = name;
        this.applied = applied;
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpokenNumberCandidate)) return false;
        SpokenNumberCandidate that = (SpokenNumberCandidate) other;
        if (!this.name.equals(that.name)) {
            return false;
        }
        if (this.applied != that.applied) {
            return false;
        }
        return this.reason.equals(that.reason);
    }

    public final int hashCode() {
        // name and reason are dereferenced here and in equals, so both must be non-null.
        int result = HashHelper.hashBoolean(this.name.hashCode() * 31, 31, this.applied);
        return this.reason.hashCode() + result;
    }

    public String toString() {
        return "SpokenNumberCandidateAction(name="
            + this.name
            + ", applied="
            + this.applied
            + ", reason="
            + this.reason
            + ")"
        ;
    }
}
