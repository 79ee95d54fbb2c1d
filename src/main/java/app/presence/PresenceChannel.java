/*
 * Immutable persisted channel state: whether disclosure is closed, a generation counter that
 * tickets must match, and the latest day recorded. One constructor is for the serializer and takes
 * a mask of fields seen. Another takes a mask of fields to default, and the last is plain. copy
 * takes a mask of fields to keep.
 */
package app.presence;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PresenceChannel {

    public static final PresenceChannelCompanion Companion = new PresenceChannelCompanion();
    public final boolean closed;
    public final long generation;
    public final String latestDay;

    /**
     * A field whose bit is clear takes its default: bit 1 gives closed false, bit 2 gives
     * generation 0 and bit 4 gives latestDay null.
     */
    public PresenceChannel(int seen, long generation, String latestDay, boolean closed) {
        this.closed = (seen & 1) == 0 ? false : closed;
        this.generation = (seen & 2) == 0 ? 0L : generation;
        if ((seen & 4) == 0) {
            this.latestDay = null;
        } else {
            this.latestDay = latestDay;
        }
    }

    public PresenceChannel(long generation, String latestDay, int defaults) {
        // closed is always false here. Set bits in defaults replace generation with 0 and
        // latestDay with null, so mask 7 gives the all-default channel.
        this((defaults & 2) != 0 ? 0L : generation, (defaults & 4) != 0 ? null : latestDay, false);
    }

    public PresenceChannel(long generation, String latestDay, boolean closed) {
        this.closed = closed;
        this.generation = generation;
        this.latestDay = latestDay;
    }

    public static PresenceChannel copy(PresenceChannel channel, boolean closed, long generation, String latestDay, int defaults) {
        // Set bits keep the old value: 1 for closed, 2 for generation, 4 for latestDay. For
        // example, mask 4 with closed true and generation plus one keeps only latestDay.
        boolean newClosed = (defaults & 1) != 0 ? channel.closed : closed;
        long newGeneration = (defaults & 2) != 0 ? channel.generation : generation;
        String newLatestDay = (defaults & 4) != 0 ? channel.latestDay : latestDay;
        return new PresenceChannel(newGeneration, newLatestDay, newClosed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresenceChannel)) {
            return false;
        }
        PresenceChannel other = (PresenceChannel) obj;
        if (closed != other.closed) {
            return false;
        }
        if (generation != other.generation) {
            return false;
        }
        if (!Intrinsics.areEqual(latestDay, other.latestDay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashHelper.combineLong(Boolean.hashCode(closed) * 31, 31, generation);
        return result + (latestDay == null ? 0 : latestDay.hashCode());
    }

    @Override
    public final String toString() {
        return "PresenceChannel(closed=" + closed + ", generation=" + generation + ", latestDay=" + latestDay + ")";
    }
}
