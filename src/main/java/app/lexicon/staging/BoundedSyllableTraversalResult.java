/*
 * Immutable record of a traversal outcome, compared on status, path list and state count in that
 * order, and hashed from all three.
 */
package app.lexicon.staging;

import D3.l_2;
import hashing.HashHelper;

import java.util.List;

/**
 * Outcome of a syllable traversal: its {@link TraversalStatus}, the {@link #paths} found, and its
 * {@link #stateCount}.
 */
public final class BoundedSyllableTraversalResult {

    /**
     * Dereferenced by hashCode, so it must be non-null there.
     */
    public final TraversalStatus status;
    public final List paths;
    public final int stateCount;

    public BoundedSyllableTraversalResult(TraversalStatus status,
                                          List paths,
                                          int stateCount) {
        this.status = status;
        this.paths = paths;
        this.stateCount = stateCount;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof BoundedSyllableTraversalResult)) {
            return false;
        } else {
            BoundedSyllableTraversalResult that = (BoundedSyllableTraversalResult)other;
            // Identity comparison is enough because each enum constant exists once.
            if (this.status != that.status) {
                return false;
            } else if (!l_2.a(this.paths, that.paths)) {
                return false;
            } else {
                return this.stateCount == that.stateCount;
            }
        }
    }

    public final int hashCode() {
        // The status hash times 31 is folded with paths by HashHelper.addObjectHash, and the
        // stateCount hash is added on top. Enum hashCode is identity-based, so this value differs
        // between JVM runs.
        return Integer.hashCode(this.stateCount)
                + HashHelper.addObjectHash(this.paths, this.status.hashCode() * 31, 31);
    }

    public final String toString() {
        return "BoundedSyllableTraversalResult(status=" + this.status + ", paths=" + this.paths + ", stateCount=" + this.stateCount + ")";
    }
}
