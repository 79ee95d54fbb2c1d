/*
 * Reads 16-bit PCM from a file that may still be growing, cuts it into segments with
 * SilenceSplitter, and launches decodeSegment for each one on scope. At most one decode runs at a
 * time when flagLowQuality is set, and at most two otherwise, because each launch holds a
 * chunkPermit that decodeSegment releases. The loop stops when job.pending holds a failure, or
 * when capture has finished and no further segment is found.
 */
package app.quicknote2

import java.io.RandomAccessFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

internal suspend fun readCacheFile(
    settings: ChineseNumberParser, source: QuickNoteSource, policy: ProgressSnapshot,
    collectComplete: Ref.BooleanRef, job: ChunkStore,
    scope: CoroutineScope, silence: HeaderReader, clock: Ref.LongRef,
) {
    val chunkPermit = Semaphore(if (settings.flagLowQuality) 1 else 2)
    RandomAccessFile(source.file, "r").use { raf ->
        val splitter = SilenceSplitter(policy.startOffset())
        // Marked complete only when reading starts from the beginning of the file.
        collectComplete.element = policy.startOffset() == 0L
        while (true) {
            if (job.pending.get() != null) break
            val sourceDone = source.captureJob.isCompleted
            // Only whole 16-bit samples are read from the growing file
            val seg = splitter.findSplitPoint(raf, raf.length() and 1L.inv(), sourceDone)
            if (seg == null) {
                if (sourceDone) break
                // While capture is still running, a missing segment means more audio may arrive,
                // so the loop polls again.
                delay(silence.pollIntervalMs)
                continue
            }
            // The clock advances for every segment found, even one whose slot is then refused.
            clock.element += seg.durationMs
            val gen = job.reserveSlot(seg, splitter.position) ?: continue
            // Very short segments are committed as empty chunks without decoding
            if (seg.durationMs < 300L) {
                job.commitSlot(gen, QuickNoteChunk(seg.start, seg.end, "", seg.label, false))
                continue
            }
            chunkPermit.acquire()
            // Waiting for a permit can take a while, so the failure check is repeated here; the
            // permit goes back because no decode will release it.
            if (job.pending.get() != null) {
                chunkPermit.release()
                break
            }
            val pcm = ByteArray((seg.end - seg.start).toInt())
            raf.seek(seg.start)
            raf.readFully(pcm)
            scope.launch {
                decodeSegment(pcm, source, settings, seg, job, gen, scope, chunkPermit)
            }
        }
    }
}
