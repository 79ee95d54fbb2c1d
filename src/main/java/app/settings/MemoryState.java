/*
 * Immutable pair of a non-null SyncStatus recovery value and a nullable ServiceGrant, with a
 * mask-driven copy helper and value-based equals, hashCode and toString.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryState {
    public final SyncStatus recovery;
    public final ServiceGrant grant;

    public MemoryState(SyncStatus recovery, ServiceGrant grant) {
        Intrinsics.checkNotNullParameter(recovery, "recovery");
        this.recovery = recovery;
        this.grant = grant;
    }

    /**
     * Bit 1 of mask keeps the state's recovery and bit 2 keeps its grant. For example, mask 2
     * takes the new recovery but the old grant, while mask 0 takes both arguments, so recovery
     * must then be non-null.
     */
    public static MemoryState copy(MemoryState state, SyncStatus recovery, ServiceGrant grant, int mask) {
        if ((mask & 1) != 0) {
            recovery = state.recovery;
        }
        ServiceGrant resolvedGrant = (mask & 2) != 0 ? state.grant : grant;
        state.getClass();
        Intrinsics.checkNotNullParameter(recovery, "recovery");
        return new MemoryState(recovery, resolvedGrant);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemoryState)) {
            return false;
        }
        MemoryState other = (MemoryState) o;
        SyncStatus otherRecovery = other.recovery;
        if (this.recovery != otherRecovery) {
            return false;
        }
        if (!Intrinsics.areEqual(grant, other.grant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // recovery is non-null by the constructor check, so only grant needs the null guard,
        // contributing 0 when absent.
        int result = recovery.hashCode() * 31;
        ServiceGrant grant = this.grant;
        return result + (grant == null ? 0 : grant.hashCode());
    }

    @Override
    public final String toString() {
        return "MemoryState(recovery=" + recovery + ", grant=" + grant + ")";
    }
}
