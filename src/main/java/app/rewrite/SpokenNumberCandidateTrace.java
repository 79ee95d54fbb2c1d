/*
 * Holds an applied flag and a list of actions, with value equality over both fields.
 */
package app.rewrite;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SpokenNumberCandidateTrace {
    public final boolean applied;

    public final List actions;

    /**
     * Arguments come as actions then applied, the reverse of the field declarations.
     */
    public SpokenNumberCandidateTrace(List actions, boolean applied) {
        this.applied = applied;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SpokenNumberCandidateTrace)) return false;
        SpokenNumberCandidateTrace other = (SpokenNumberCandidateTrace) obj;

        if (this.applied != other.applied) return false;
        return Intrinsics.areEqual(this.actions, other.actions);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; actions must be non-null here
        // even though equals accepts nulls.
        return Boolean.hashCode(this.applied) * 31 + this.actions.hashCode();
    }

    @Override
    public String toString() {
        return "SpokenNumberCandidateTrace(applied=" + this.applied +
                ", actions=" + this.actions + ")";
    }
}
