/*
 * Holds a transcript with its chunk list, compares by both, and measures how far the chunks cover
 * the range from 0 without a gap.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.List;

public final class SegmentProgress {
    public final String transcript;
    public final List<QuickNoteChunk> chunks;

    /**
     * Bit 0 of defaults swaps the given transcript for an empty string; chunks is always the empty
     * list.
     */
    public SegmentProgress(String transcript, int defaults) {
        this((defaults & 1) != 0 ? "" : transcript, app.lists.EmptyList.INSTANCE);
    }

    public SegmentProgress(String transcript, List<QuickNoteChunk> chunks) {
        Intrinsics.checkNotNullParameter(transcript, "transcript");
        Intrinsics.checkNotNullParameter(chunks, "chunks");
        this.transcript = transcript;
        this.chunks = chunks;
    }

    // Follows the chunks from 0 for as long as each one starts where the last one ended and moves forward.
    public final long contiguousEnd() {
        Iterable iterable = this.chunks;
        int capacity = app.lists.MapFactory.mapCapacity(app.lists.CollectionMapper.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Keyed by start, in a map of at least 16 slots; when two chunks share a start the later
        // one in the list wins.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : iterable) {
            linkedHashMap.put(Long.valueOf(((QuickNoteChunk) obj).start), obj);
        }
        long j = 0;
        while (true) {
            QuickNoteChunk quickNoteChunk = (QuickNoteChunk) linkedHashMap.get(Long.valueOf(j));
            // A zero-length or backward chunk ends the walk, so it cannot loop. Example: chunks
            // 0–5, 5–9 and 12–20 step 0, 5, 9; nothing starts at 9, so 9 is returned, and an empty
            // list gives 0.
            if (quickNoteChunk == null || quickNoteChunk.end <= j) {
                return j;
            }
            j = quickNoteChunk.end;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentProgress)) {
            return false;
        }
        SegmentProgress other = (SegmentProgress) obj;
        if (!Intrinsics.areEqual(this.transcript, other.transcript)) {
            return false;
        }
        return Intrinsics.areEqual(this.chunks, other.chunks);
    }

    @Override
    public final int hashCode() {
        return this.chunks.hashCode() + (this.transcript.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SegmentProgress(transcript=" + this.transcript + ", chunks=" + this.chunks + ")";
    }
}
