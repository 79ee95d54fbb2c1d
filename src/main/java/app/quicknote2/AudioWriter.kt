/*
 * Writes each captured PCM chunk to the note file, advances the session's byte count and elapsed
 * time, and folds the chunk's loudness into the controller's tracker to publish level bars. The
 * Ref flags are shared with the caller, so the silence and low-storage pauses each fire at most
 * once per flag.
 */
package app.quicknote2

import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.sqrt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AudioWriter(
    private val out: FileOutputStream,
    private val session: Capture,
    private val controller: NoteSessionManager,
    private val silenceFlag: Ref.BooleanRef,
    private val elapsed: Ref.LongRef,
    private val lowStorageFlag: Ref.BooleanRef,
    private val file: File
) : FlowCollector<ByteArray> {
    override suspend fun emit(bytes: ByteArray) {
        out.write(bytes)
        session.bytes += bytes.size.toLong()

        // Elapsed time counts 32 bytes per millisecond on top of offsetMs, so writing 3200 bytes
        // adds 100 ms.
        controller.uiState.update {
            it.copy(
                recording = true,
                elapsedMs = session.bytes / 32L + session.offsetMs
            )
        }

        val tracker = controller.progressTracker
        val samples = bytes.size / 32
        val levels = if (samples <= 0) {
            null
        } else {
            // RMS of the 16-bit little-endian PCM samples in this chunk
            var energy = 0L
            var count = 0
            for (index in 0 until bytes.size - 1 step 2) {
                // The low byte is masked to 0..255 and the high byte is shifted in. toShort
                // restores the sign, and the loop bound skips an odd trailing byte.
                val sample = (bytes[index].toInt() and 0xFF or (bytes[index + 1].toInt() shl 8))
                    .toShort()
                    .toLong()
                energy += sample * sample
                count++
            }
            val level = if (count == 0) 0.0 else sqrt(energy.toDouble() / count)
            // A chunk louder than 300 RMS resets the quiet run. A quieter chunk lengthens it by
            // samples.
            if (level > 300.0) {
                tracker.lastSampleMs = 0L
            } else {
                tracker.lastSampleMs += samples
            }
            tracker.peakLevel = max(tracker.peakLevel, level)
            tracker.silentStartMs += samples

            // The peak keeps building until silentStartMs reaches sampleIntervalMs.
            if (tracker.silentStartMs < tracker.sampleIntervalMs) {
                null
            } else {
                // Map the peak onto a logarithmic 0..1 scale
                val normalized = when {
                    // A peak of 100 or less maps to 0 and a peak of 8000 maps to 1. A peak of 800
                    // gives log10(8)/log10(80), about 0.47.
                    tracker.peakLevel <= 100.0 -> 0f
                    else -> {
                        (log10(tracker.peakLevel / 100.0) / log10(80.0))
                            .coerceIn(0.0, 1.0)
                            .toFloat()
                    }
                }
                tracker.levelHistory.addLast(normalized)
                while (tracker.levelHistory.size > tracker.barCount) {
                    tracker.levelHistory.removeFirst()
                }
                tracker.silentStartMs = 0L
                tracker.peakLevel = 0.0
                QuickNoteLevels(tracker.levelHistory.toList(), tracker.lastSampleMs)
            }
        }

        levels?.let {
            controller.progressFlow.value = it
        }

        // Pauses for silence once the quiet run reaches 300000, but only if retryPolicy allows it.
        if (!silenceFlag.element && controller.retryPolicy() && tracker.lastSampleMs >= 300000L) {
            silenceFlag.element = true
            controller.publishUpdate(session, PauseReason.Silence)
        }

        // When sizeLimiter has moved at least 1000 past the last checkpoint, the file is flushed
        // to disk, the note is updated, and free space near the file is checked against 52428800
        // bytes.
        if (controller.sizeLimiter() - elapsed.element >= 1000L) {
            out.fd.sync()
            controller.noteStore.modifyNote(session.noteId, NoteTaskMapper(session, 1))
            elapsed.element = controller.sizeLimiter()
            if (!lowStorageFlag.element && !controller.hasMinimumSize(file.parentFile ?: file, 52428800L)) {
                lowStorageFlag.element = true
                controller.publishUpdate(session, PauseReason.LowStorage)
            }
        }
    }
}
