/*
 * Tracks the chunks of a segment and republishes them to a search sink. The constructor splits
 * progress into a back-to-back run from 0 and a start-keyed map of the rest. Each removeEntry
 * appends one slot, prefilled when a stored chunk has identical bounds, and commitSlot fills the
 * empty ones. One mutex serializes all access to slots, map and cursor.
 */
package app.quicknote2

import app.ime.ui.SettingsComposables
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ChunkStore(
    progress: SegmentProgress,
    private val sink: SearchController,
) {
    private val committed: List<QuickNoteChunk>
    private val slots = mutableListOf<QuickNoteChunk?>()
    private val remaining: MutableMap<Long, QuickNoteChunk>
    private val mutex = Mutex()
    private var cursor: Long
    private val pending = AtomicReference<QuickNoteChunk?>(null)

    init {
        // Chunks that form an unbroken run starting at position 0.
        val leadIn = buildList {
            // Example: [0,5),[5,9),[12,20) gives the first two; no chunk starts at 9.
            var cursor = 0L
            val byStart = progress.chunks.associateBy { it.start }
            while (true) {
                val entry = byStart[cursor] ?: break
                // A chunk that does not advance would loop forever.
                if (entry.end <= cursor) break
                add(entry)
                cursor = entry.end
            }
        }
        committed = leadIn
        remaining = progress.chunks
            .filter { it !in leadIn }
            .associateBy { it.start }
            .toMutableMap()
        cursor = progress.contiguousEnd()
    }

    suspend fun commitSlot(index: Int, chunk: QuickNoteChunk) {
        mutex.withLock {
            // The index must come from removeEntry.
            slots[index] = chunk
            // Text covers only slots up to the first unfilled one.
            val finalText = SettingsComposables.joinNonEmptyChunks(
                committed + slots.takeWhile { it != null }.filterNotNull(),
            )
            val chunks = committed + slots.filterNotNull() + remaining.values.filter { it.start >= cursor }
            sink.applyQuery(SegmentProgress(finalText, chunks))
            sink.applyFilter(finalText, "", emptyList())
        }
    }

    // Returns the slot index to fill when the span has no stored chunk, otherwise null.
    suspend fun removeEntry(span: Slice, cursor: Long): Int? = mutex.withLock {
        this.cursor = cursor
        val stored = remaining.remove(span.start)
        val match = if (stored != null && stored.end == span.end) stored else null
        slots += match
        if (match == null) slots.lastIndex else null
    }

    suspend fun snapshot(): List<QuickNoteChunk> = mutex.withLock {
        // Throws if any slot is still unfilled.
        committed + slots.map { checkNotNull(it) }
    }
}
