/*
 * Transcribes the final audio chunk while holding a permit of the chunker's mutex, so it does not
 * overlap other holders of that permit. It encodes the PCM to WAV, records start, done or failure
 * for the chunk index through updateChunkInfo, and mirrors each step to trace and Analytics. On
 * success the transcribed text is returned; cancellation and failures under a PagePlanClient with
 * operationHeaders propagate, and any other failure is recorded and yields an empty string.
 */
package app.asr

import app.asr2.ChatTransport
import app.asr2.PagePlanClient
import app.audio.WavEncoder
import app.asr.SessionLog as Analytics
import kotlinx.coroutines.sync.withPermit
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AsrChunker.tailChunkCoroutine(
    pcm: ByteArray, idx: Int
): String = mutex.withPermit {
    val wav = WavEncoder.encodeWav(pcm)
    val callStartMs = System.currentTimeMillis()
    updateChunkInfo(idx, BytesLambda(wav, callStartMs, 1))
    // audioDurationMs is pcm.size × 1000 / 32000 in integer math, so 64000 bytes give 2000 and 100
    // bytes give 0.
    trace(
        "asr_chunk_call_start",
        mapOf(
            "idx" to idx.toString(), "pcmBytes" to pcm.size.toString(),
            "wavBytes" to wav.size.toString(),
            "audioDurationMs" to (pcm.size.toLong() * 1000L / 32000L).toString(),
            "enqueueReason" to "tail", "tail" to "true"
        )
    )
    Analytics.logInfo(
        "VImeChunk", "chunk_call_start",
        mapOf("idx" to idx.toLong(), "pcmBytes" to pcm.size.toLong(), "wavBytes" to wav.size.toLong()),
        mapOf("tail" to true), null, 0x10,
    )
    try {
        val text = transcribeChunk(wav, idx, true, "tail")
        val doneMs = System.currentTimeMillis()
        updateChunkInfo(idx, IconPainter(doneMs, text, 1))
        // Latency is clamped at zero, so a wall clock that steps backwards logs 0 rather than a
        // negative value.
        trace(
            "asr_chunk_call_done",
            mapOf(
                "idx" to idx.toString(), "textChars" to text.length.toString(),
                "callLatencyMs" to (doneMs - callStartMs).coerceAtLeast(0L).toString(),
                "tail" to "true"
            )
        )
        Analytics.logInfo(
            "VImeChunk", "chunk_call_done",
            mapOf("idx" to idx.toLong(), "textChars" to text.length.toLong()),
            mapOf("tail" to true), null, 0x10,
        )
        text
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // A ChatTransport with an onChunk handler gets the failure passed on instead of swallowed.
        val provider = asrProvider
        // Only this provider check lets a non-cancellation failure escape; other providers reach
        // the too-short or infra handling below.
        if ((provider as? PagePlanClient)?.operationHeaders != null) throw e
        if (isTooShortAudioError(e)) {
            val failedMs = System.currentTimeMillis()
            updateChunkInfo(idx, ErrorFieldsUpdater(failedMs, e, 1))
            trace(
                "asr_chunk_call_failed",
                mapOf(
                    "idx" to idx.toString(), "error" to e.javaClass.simpleName, "tail" to "true",
                    "callLatencyMs" to (failedMs - callStartMs).coerceAtLeast(0L).toString(),
                    "swallowed" to "too_short"
                ) + providerErrorFields(e)
            )
            Analytics.logWarning(
                "VImeChunk", "chunk_call_failed_too_short",
                mapOf("idx" to idx.toLong()) + (Analytics.statusCodeTags(e) as Map<String, Long>), mapOf("tail" to true), Analytics.errorCategoryTags(e)
            )
        } else {
            val failedMs = System.currentTimeMillis()
            // Infra failures are recorded with 2 where too-short ones use 1, and both paths end by
            // returning an empty string as the chunk text.
            updateChunkInfo(idx, ErrorFieldsUpdater(failedMs, e, 2))
            trace(
                "asr_chunk_call_failed",
                mapOf(
                    "idx" to idx.toString(), "error" to e.javaClass.simpleName, "tail" to "true",
                    "callLatencyMs" to (failedMs - callStartMs).coerceAtLeast(0L).toString(),
                    "swallowed" to "infra"
                ) + providerErrorFields(e)
            )
            Analytics.logWarning(
                "VImeChunk", "chunk_call_failed_infra",
                mapOf("idx" to idx.toLong()) + (Analytics.statusCodeTags(e) as Map<String, Long>), mapOf("tail" to true), Analytics.errorCategoryTags(e)
            )
            // Keeps only the first infra failure; later ones are logged but do not replace it.
            if (failure == null) failure = e
        }
        ""
    }
}
