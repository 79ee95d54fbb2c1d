/*
 * Holds counters from one chunked pipeline run as an immutable value, and turns them into string
 * stats for reporting. All fields are set once by the constructor. toStatsMap reports only some of
 * them, while equals, hashCode and toString cover all ten fields in declaration order.
 */
package app.asr;

import hashing.HashUtils;

import strings.StringUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChunkPipelineSnapshot {

    public final int chunkCount;

    public final int completedChunkCount;

    public final int failedChunkCount;

    public final int inFlightChunkCount;

    public final Long oldestInFlightAgeMs;

    public final Integer maxInFlightChunkBytes;

    /**
     * slowestChunkIdx and slowestChunkLatencyMs are nullable and independent. toStatsMap adds each
     * one's key only when that field is non-null, so a snapshot can report one without the other.
     */
    public final Integer slowestChunkIdx;

    public final Long slowestChunkLatencyMs;

    /**
     * Indexes of waited-on chunks, kept beside waitedChunkCount; nothing here checks that the
     * count matches the list size. toStatsMap writes this list only when it is non-empty, but
     * always writes waitedChunkCount.
     */
    public final ArrayList waitedChunkIdxs;

    public final int waitedChunkCount;

    /**
     * Stores every argument as given. The list reference is kept, not copied, so later changes to
     * that list show up in this snapshot's stats, equality and hash.
     */
    public ChunkPipelineSnapshot(int chunkCount, int completedChunkCount, int failedChunkCount, int inFlightChunkCount, Long oldestInFlightAgeMs, Integer maxInFlightChunkBytes, Integer slowestChunkIdx, Long slowestChunkLatencyMs, ArrayList waitedChunkIdxs, int waitedChunkCount) {
        this.chunkCount = chunkCount;
        this.completedChunkCount = completedChunkCount;
        this.failedChunkCount = failedChunkCount;
        this.inFlightChunkCount = inFlightChunkCount;
        this.oldestInFlightAgeMs = oldestInFlightAgeMs;
        this.maxInFlightChunkBytes = maxInFlightChunkBytes;
        this.slowestChunkIdx = slowestChunkIdx;
        this.slowestChunkLatencyMs = slowestChunkLatencyMs;
        this.waitedChunkIdxs = waitedChunkIdxs;
        this.waitedChunkCount = waitedChunkCount;
    }

    /**
     * The three counts always go in first, then the optional keys in order. chunkCount,
     * inFlightChunkCount, oldestInFlightAgeMs and maxInFlightChunkBytes never appear. Example:
     * completed 5, failed 1, waited 2, idxs [3, 4], slowest index 2, latency null gives
     * completedChunkCount=5, failedChunkCount=1, waitedChunkCount=2, waitedChunkIdxs and
     * slowestChunkIdx=2, with no latency key.
     */
    public final q3.e_2 toStatsMap() {
        q3.e_2 stats = new q3.e_2();
        stats.put("completedChunkCount", String.valueOf(this.completedChunkCount));
        stats.put("failedChunkCount", String.valueOf(this.failedChunkCount));
        stats.put("waitedChunkCount", String.valueOf(this.waitedChunkCount));
        ArrayList idxs = this.waitedChunkIdxs;
        if (!idxs.isEmpty()) {
            // The value is whatever p3.n_2.P0 returns for the list with "," as separator.
            stats.put("waitedChunkIdxs", p3.n_2.P0(idxs, ",", null, null, null, 62));
        }
        Integer slowIdx = this.slowestChunkIdx;
        if (slowIdx != null) {
            String previous = (String) stats.put("slowestChunkIdx", String.valueOf(slowIdx.intValue()));
        }
        Long slowLatency = this.slowestChunkLatencyMs;
        if (slowLatency != null) {
            stats.put("slowestChunkLatencyMs", String.valueOf(slowLatency.longValue()));
        }
        return stats.c();
    }

    /**
     * Two nulls count as equal for the four nullable fields because they go through
     * Intrinsics.areEqual. The list is compared with ArrayList.equals, element by element in
     * order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChunkPipelineSnapshot)) {
            return false;
        }
        ChunkPipelineSnapshot other = (ChunkPipelineSnapshot) o;
        int otherChunkCount = other.chunkCount;
        if (this.chunkCount != otherChunkCount) {
            return false;
        }
        if (this.completedChunkCount != other.completedChunkCount) {
            return false;
        }
        if (this.failedChunkCount != other.failedChunkCount) {
            return false;
        }
        if (this.inFlightChunkCount != other.inFlightChunkCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldestInFlightAgeMs, other.oldestInFlightAgeMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxInFlightChunkBytes, other.maxInFlightChunkBytes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slowestChunkIdx, other.slowestChunkIdx)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slowestChunkLatencyMs, other.slowestChunkLatencyMs)) {
            return false;
        }
        if (!this.waitedChunkIdxs.equals(other.waitedChunkIdxs)) {
            return false;
        }
        return this.waitedChunkCount == other.waitedChunkCount;
    }

    /**
     * Folds the same ten fields in the order equals checks them, with 31 as the step factor, and a
     * null field adds 0. Snapshots that are equal therefore hash alike.
     */
    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.chunkCount) * 31;
        int h2 = HashUtils.combine(this.completedChunkCount, h, 31);
        int h3 = HashUtils.combine(this.failedChunkCount, h2, 31);
        int h4 = HashUtils.combine(this.inFlightChunkCount, h3, 31);
        Long oldestAge = this.oldestInFlightAgeMs;
        int hashCode = (h4 + (oldestAge == null ? 0 : oldestAge.hashCode())) * 31;
        Integer maxBytes = this.maxInFlightChunkBytes;
        int hashCode2 = (hashCode + (maxBytes == null ? 0 : maxBytes.hashCode())) * 31;
        Integer slowIdx = this.slowestChunkIdx;
        int hashCode3 = (hashCode2 + (slowIdx == null ? 0 : slowIdx.hashCode())) * 31;
        Long slowLatency = this.slowestChunkLatencyMs;
        int hashCode4 = (hashCode3 + (slowLatency != null ? slowLatency.hashCode() : 0)) * 31;
        int hashCode5 = (this.waitedChunkIdxs.hashCode() + hashCode4) * 31;
        return Integer.hashCode(this.waitedChunkCount) + hashCode5;
    }

    /**
     * Prints every field as name=value in declaration order; a null prints as "null" and the list
     * uses its own toString. The builder, the last count and ")" are handed to
     * StringUtils.closeWith to finish the text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChunkPipelineSnapshot(chunkCount=");
        sb.append(this.chunkCount);
        sb.append(", completedChunkCount=");
        sb.append(this.completedChunkCount);
        sb.append(", failedChunkCount=");
        sb.append(this.failedChunkCount);
        sb.append(", inFlightChunkCount=");
        sb.append(this.inFlightChunkCount);
        sb.append(", oldestInFlightAgeMs=");
        sb.append(this.oldestInFlightAgeMs);
        sb.append(", maxInFlightChunkBytes=");
        sb.append(this.maxInFlightChunkBytes);
        sb.append(", slowestChunkIdx=");
        sb.append(this.slowestChunkIdx);
        sb.append(", slowestChunkLatencyMs=");
        sb.append(this.slowestChunkLatencyMs);
        sb.append(", waitedChunkIdxs=");
        sb.append(this.waitedChunkIdxs);
        sb.append(", waitedChunkCount=");
        return StringUtils.closeWith(sb, this.waitedChunkCount, ")");
    }
}
