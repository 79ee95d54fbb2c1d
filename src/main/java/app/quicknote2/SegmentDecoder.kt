/*
 * Transcribes one PCM segment and commits the text into slot gen of the ChunkStore. The audio is
 * wrapped as WAV, waits for source.gate, and then goes to transcription. Failures are stored in
 * job.pending, which readCacheFile checks before reading on.
 */
package app.quicknote2

import app.asr2.FillerTextFilter
import app.asr2.RealtimeFailure
import app.asr2.toRealtimeFailure
import app.audio.WavEncoder
import app.lanvibex.AsrErrorCode
import app.lanvibex.AsrException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore

internal suspend fun decodeSegment(
    pcm: ByteArray, source: QuickNoteSource, settings: ChineseNumberParser,
    seg: Span,
    job: ChunkStore, gen: Int, scope: CoroutineScope, chunkPermit: Semaphore,
) {
    try {
        val wav = WavEncoder.encodeWav(pcm)
        source.gate.await()
        coroutineContext.ensureActive()
        // PCM byte count to milliseconds
        val audioDurationMs = (seg.end - seg.start) / 32L
        val (text, isQualityLow) = try {
            settings.transcribe(wav, audioDurationMs) to false
        } catch (e: AsrException) {
            // In low-quality mode an empty or poor transcript becomes a flagged chunk instead of a
            // failure.
            if (settings.flagLowQuality && (e.errorCode == AsrErrorCode.EmptyTranscript ||
                        e.errorCode == AsrErrorCode.LowQualityTranscript)
            ) (e.transcript ?: "") to true
            else throw e
        }
        val cleaned = if (FillerTextFilter.isFiller(text)) "" else text.trim()
        job.commitSlot(
            gen, QuickNoteChunk(
                seg.start, seg.end, cleaned, seg.label,
                isQualityLow = settings.flagLowQuality && (isQualityLow || cleaned.isBlank())
            )
        )
    } catch (e: SessionAbortedException) {
        // Cancelling the whole scope also stops sibling decodes.
        scope.cancel(e)
        throw e
    } catch (e: CancellationException) {
        // Rethrows if this coroutine was itself cancelled.
        coroutineContext.ensureActive()
        // Only a timeout counts as a network failure; other cancellations propagate
        if (e !is TimeoutCancellationException) throw e
        job.pending.set(RealtimeFailure.Network)
    } catch (e: Exception) {
        job.pending.set(e.toRealtimeFailure())
    } finally {
        // Balances the acquire that readCacheFile made before launching this decode, on every
        // path.
        chunkPermit.release()
    }
}
