/*
 * Holds three timeouts in milliseconds: time to the first byte, the longest idle gap, and the
 * total time. Any value that is zero or negative is rejected. defaults is the single shared
 * preset, at 15, 20 and 60 seconds.
 */
package app.asr2;

import hashing.HashHelper;

public final class PagePlanTimeouts {
    public static final PagePlanTimeouts defaults;
    public final long firstByteMillis;
    public final long idleMillis;
    public final long totalMillis;

    public PagePlanTimeouts(long firstByteMillis, long idleMillis, long totalMillis) {
        this.firstByteMillis = firstByteMillis;
        this.idleMillis = idleMillis;
        this.totalMillis = totalMillis;
        // Fields are assigned before the check, but a failed check still stops construction. For
        // example, (0, 20_000, 60_000) throws IllegalArgumentException because firstByteMillis <=
        // 0.
        if (firstByteMillis <= 0 || idleMillis <= 0 || totalMillis <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof PagePlanTimeouts)) {
            return false;
        }
        PagePlanTimeouts other = (PagePlanTimeouts) p1;
        if (this.firstByteMillis != other.firstByteMillis) {
            return false;
        }
        if (this.idleMillis != other.idleMillis) {
            return false;
        }
        if (this.totalMillis != other.totalMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so two instances that are equal by equals hash alike.
        return ((Long.hashCode(this.totalMillis)) + (HashHelper.hashWith(Long.hashCode(this.firstByteMillis) * 31, 31, this.idleMillis)));
    }

    @Override
    public final String toString() {
        return "PagePlanTimeouts(firstByteMillis=" + this.firstByteMillis + ", idleMillis=" + this.idleMillis + ", totalMillis=" + this.totalMillis + ')';
    }

    static {
        // a shorter preset is built and not kept
        new PagePlanTimeouts(8_000L, 10_000L, 20_000L);
        // 15 s to first byte, 20 s idle and 60 s total are all positive, so this cannot throw
        // during class initialization.
        defaults = new PagePlanTimeouts(15_000L, 20_000L, 60_000L);
    }
}
