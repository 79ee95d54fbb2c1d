package app.asr

import app.asr2.AsrSource
import app.asr2.AudioTranscriber
import app.asr2.ChatTransport
import app.asr2.PagePlanClient
import app.asr2.ProviderException
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The failure a replay step reports for [source], with the source's HTTP status. */
internal fun replayError(source: AsrSource): ProviderException = ProviderException(source.statusCode, null, null, null, source, 0)

/**
 * Transcribes flushed PCM chunks concurrently and stitches the results back
 * together in chunk-index order.
 *
 * Each provider call is bounded by [CALL_TIMEOUT_MS]; a call that does not
 * finish in time is traced as `asr_chunk_provider_timeout` and surfaced as a
 * [ProviderException].
 */
class AsrChunker(
    private val scope: CoroutineScope,
    internal val asrProvider: ChatTransport,
    private val sessionId: String?,
    private val providerLabel: String?,
    @JvmField val trace: (String, Map<String, String>) -> Unit = { _, _ -> },
    private val listener: Function2<Any?, Any?, Any?>? = null,
) {
    internal var nextIndex = 0
    private var sampleCursor = 0L
    @Volatile internal var failure: Throwable? = null
    internal val mutex = Semaphore(2, 0)

    // Ordered by chunk index; stitchChunks awaits the entries in this order.
    private val pendingJobs: MutableMap<Int, Deferred<String>> = mutableMapOf()
    private val chunkInfos = mutableMapOf<Int, ChunkTelemetry>()
    private val officialOperations = mutableMapOf<Int, PendingAsrOperation>()

    fun enqueueChunk(
        pcm: ByteArray,
        enqueueReason: String,
        operation: PendingAsrOperation? = null,
    ) {
        // Chunks shorter than 2 s of 16 kHz mono PCM16 are not sent.
        if (pcm.size < 64_000) return
        val idx = nextIndex++
        recordOffcialOperation(idx, pcm.size, false, enqueueReason, operation)
        val info = ChunkTelemetry(idx, false, pcm.size, enqueueReason, System.currentTimeMillis())
        // chunkInfos is locked because updateChunkInfo runs from provider coroutines on other
        // threads.
        synchronized(chunkInfos) { chunkInfos[idx] = info }
        // Sent as WAV, at most two calls at a time (asrChunkCall).
        val job = scope.async {
            asrChunkCall(this@AsrChunker, pcm, idx, enqueueReason)
        }
        pendingJobs[idx] = job
    }

    fun enqueueTail(pcm: ByteArray, operation: PendingAsrOperation? = null) {
        if (pcm.isEmpty()) return
        val idx = nextIndex++
        recordOffcialOperation(idx, pcm.size, true, "tail", operation)
        val info = ChunkTelemetry(idx, true, pcm.size, "tail", System.currentTimeMillis())
        synchronized(chunkInfos) { chunkInfos[idx] = info }
        val job = scope.async { tailChunkCoroutine(pcm, idx) }
        pendingJobs[idx] = job
    }

    fun getNextIndex(): Int = nextIndex

    private fun recordOffcialOperation(
        idx: Int,
        byteCount: Int,
        tail: Boolean,
        enqueueReason: String,
        operation: PendingAsrOperation?,
    ) {
        val recorder = asrProvider as? PagePlanClient
        // Without a PagePlanClient that has onChunk, no operation is tracked and sampleCursor
        // stays put, so a caller-supplied operation is rejected.
        if (recorder == null || recorder.operationHeaders == null) {
            require(operation == null) { "Official operation cannot change provider source" }
            return
        }
        // A new operation: not submitted, no replay asked or sent, first attempt not refunded.
        val actualOperation = operation ?: PendingAsrOperation(
            UUID.randomUUID().toString(),
            sampleCursor,
            sampleCursor + byteCount.toLong(),
            tail,
            enqueueReason,
            REQUEST_PARAMETERS_IDENTITY,
            OperationState.NotSent,
            false,
            false,
            false,
            false,
        )
        // A supplied operation must start exactly at sampleCursor, span byteCount bytes, match the
        // tail flag and use REQUEST_PARAMETERS_IDENTITY, or require throws
        // IllegalArgumentException.
        val expectedEnd = actualOperation.startByte + byteCount.toLong()
        require(
            actualOperation.startByte == sampleCursor &&
                actualOperation.endByte == expectedEnd &&
                actualOperation.tail == tail &&
                actualOperation.semanticParameters == REQUEST_PARAMETERS_IDENTITY,
        )
        // Advancing the cursor makes operations tile the byte stream: with a cursor of 0 and 64000
        // bytes, the next operation must start at 64000.
        sampleCursor = actualOperation.endByte
        synchronized(officialOperations) { officialOperations[idx] = actualOperation }
    }

    /** True for errors caused by audio that is too short for the provider. */
    internal fun isTooShortAudioError(error: Throwable): Boolean {
        if (error is IllegalArgumentException) return true
        // Only 4xx ProviderExceptions are checked against the markers; any
        // IllegalArgumentException counts as too short.
        if (error !is ProviderException || error.statusCode !in 400..499) return false
        val body = (error.body ?: "").lowercase(Locale.ROOT)
        val message = (error.message ?: "").lowercase(Locale.ROOT)
        // Case-insensitive substring match on either the response body or the message.
        return TOO_SHORT_AUDIO_MARKERS.any { body.contains(it) || message.contains(it) }
    }

    internal fun providerErrorFields(error: Throwable): Map<String, String> {
        val providerError = error as? ProviderException ?: return emptyMap()
        return buildMap {
            put("statusCode", providerError.statusCode.toString())
            // The category is the simple class name of the cause; a timeout yields
            // "TimeoutException".
            providerError.cause?.javaClass?.simpleName?.let { put("providerErrorCategory", it) }
        }
    }

    /**
     * Runs one provider call for [pcm], bounded by [CALL_TIMEOUT_MS]. A call
     * that does not finish in time is traced and thrown as a [ProviderException].
     */
    internal suspend fun transcribeChunk(
        pcm: ByteArray,
        idx: Int,
        tail: Boolean,
        enqueueReason: String,
    ): String {
        // Each provider retry is logged through the chunk's ProviderRetryLogger, the onRetry
        // callback an AudioTranscriber takes.
        val logRetryFailure = ProviderRetryLogger(this, idx, tail, enqueueReason)
        // withTimeoutOrNull cancels the transcribe call after CALL_TIMEOUT_MS and yields null,
        // which the run block turns into an exception.
        val text = withTimeoutOrNull(CALL_TIMEOUT_MS) {
            (asrProvider as? AudioTranscriber)?.transcribe(pcm, null, null, logRetryFailure)
                ?: asrProvider.transcribe(pcm, null, null)
        } as String? ?: run {
            // A timed-out call counts as a genuine provider-call failure.
            val failureMessage = "ASR chunk provider call exceeded ${CALL_TIMEOUT_MS}ms"
            trace(
                "asr_chunk_provider_timeout",
                mapOf(
                    "idx" to idx.toString(),
                    "tail" to tail.toString(),
                    "enqueueReason" to enqueueReason,
                    "timeoutMs" to CALL_TIMEOUT_MS.toString(),
                ),
            )
            // Status -1 marks a call with no HTTP response, so isTooShortAudioError never treats a
            // timeout as too-short audio.
            throw ProviderException(-1, failureMessage, TimeoutException("ASR chunk provider timeout"), null, null, 24)
        }

        return text
    }

    internal fun updateChunkInfo(idx: Int, update: (ChunkTelemetry) -> Any?) = synchronized(chunkInfos) {
        // Only existing entries are updated; an unknown index is ignored. The updaters are the
        // telemetry steps (BytesLambda, IconPainter, ErrorFieldsUpdater), Function1s giving a copy.
        chunkInfos[idx]?.let { chunkInfos[idx] = update(it) as ChunkTelemetry }
    }

    /**
     * Hands [entry] and the recorded operations keyed up to [key] to the listener, then records it
     * under [key]. A missing or refusing listener, or an I/O failure, fails with MissingOperation.
     */
    internal fun storeEntry(entryRef: Ref.ObjectRef<PendingAsrOperation>, key: Int, entry: PendingAsrOperation) {
        // Only entries keyed at or below key are passed on, copied under the lock so the listener runs
        // without holding it.
        val priorEntries = synchronized(officialOperations) {
            officialOperations.filterKeys { it <= key }.values.toList()
        }
        try {
            val written = listener?.invoke(entry, priorEntries) as Boolean? ?: throw replayError(AsrSource.MissingOperation)
            if (!written) throw replayError(AsrSource.MissingOperation)
        } catch (_: IOException) {
            throw replayError(AsrSource.MissingOperation)
        }
        // The reference and the map change only after the listener accepted the entry; on failure
        // both keep the previous entry.
        entryRef.element = entry
        synchronized(officialOperations) { officialOperations[key] = entry }
    }

    private fun cancelPending() {
        for (job in pendingJobs.values) {
            // Completed jobs keep their result; only running ones are cancelled.
            if (!job.isCompleted) job.cancel()
        }
        // Cleared so that a later stitchChunks call awaits nothing.
        pendingJobs.clear()
    }

    suspend fun stitchChunks(): ChunkedAsrTranscript {
        val emptyReason = "unknown"
        try {
            val parts = ArrayList<TranscriptPart>(pendingJobs.size)
            // pendingJobs keeps insertion order, which is index order, so await surfaces the
            // lowest-index failure first; later jobs may still be running.
            for ((idx, job) in pendingJobs) {
                val text = job.await()
                val enqueueReason = synchronized(chunkInfos) {
                    chunkInfos[idx]?.enqueueReason
                } ?: emptyReason
                parts += TranscriptPart(text, enqueueReason)
            }
            // idx here is the position in parts, not the map key.
            parts.forEachIndexed { idx, part ->
                SessionLog.logInfo(
                    "VImeLongText",
                    "chunk_text_shape",
                    mapOf(
                        "idx" to idx.toLong(),
                        "textChars" to part.text.length.toLong(),
                        "newlines" to part.text.count { it == '\n' }.toLong(),
                    ),
                    null, null, 0x18,
                )
            }
            val transcript = TranscriptSegmenter.segment(parts)
            SessionLog.logInfo(
                "VImeLongText",
                "stitched_text_shape",
                mapOf(
                    "chunks" to parts.size.toLong(),
                    "textChars" to transcript.rawStitchedText.length.toLong(),
                    "newlines" to transcript.rawStitchedText.count { it == '\n' }.toLong(),
                ),
                null, null, 0x18,
            )
            val seamTrace = transcript.seamTrace
            trace(
                "asr_chunk_seam_summary",
                seamTrace.toAttributes() as Map<String, String>,
            )
            return transcript
        } catch (error: Throwable) {
            // Any failure, including cancellation of this call, cancels the unfinished chunk jobs
            // before rethrowing.
            cancelPending()
            throw error
        }
    }

    fun buildSnapshot(
        nowMs: Long,
        waitedAfterMs: Long?,
    ): ChunkPipelineSnapshot {
        // Copied under the lock so the counts below come from one consistent list.
        val snapshot = synchronized(chunkInfos) { chunkInfos.values.toList() }
        // Pending includes chunks whose call never started.
        val pending = snapshot.filter { it.callCompletedAtMs == null }
        val okCount = snapshot.count { it.callCompletedAtMs != null && it.errorCategory == null }
        val err = snapshot.count { it.errorCategory != null }
        val waited = if (waitedAfterMs != null) {
            // A chunk not yet completed counts as waited via Long.MAX_VALUE; with waitedAfterMs
            // 1000, completion at 1500 counts and at 900 does not.
            snapshot.filter { (it.callCompletedAtMs ?: Long.MAX_VALUE) > waitedAfterMs }
        } else {
            emptyList()
        }
        val slowestOk = snapshot
            .filter { it.callCompletedAtMs != null && it.errorCategory == null }
            .maxByOrNull { it.callDurationMs() ?: -1 }
        val oldestPending = pending.maxOfOrNull { info ->
            nowMs - (info.callStartedAtMs ?: info.enqueuedAtMs)
        }?.coerceAtLeast(0)
        val maxPendingSize = pending.maxOfOrNull { it.pcmBytes }
        // Positional, as the Java snapshot's constructor takes them: chunk count, completed,
        // failed, in flight, oldest in-flight age, largest in-flight chunk, slowest chunk and its
        // latency, waited indexes and their count.
        return ChunkPipelineSnapshot(
            snapshot.size,
            okCount,
            err,
            pending.size,
            oldestPending,
            maxPendingSize,
            slowestOk?.idx,
            slowestOk?.callDurationMs(),
            ArrayList(waited.map { it.idx }),
            waited.size,
        )
    }

    companion object {
        // The static entry RetryContinuation re-enters: runs transcribeChunk with the given
        // continuation as its completion.
        @JvmStatic
        fun transcribeChunk(chunker: AsrChunker, pcm: ByteArray?, idx: Int, tail: Boolean, enqueueReason: String?, continuation: Continuation<Any?>): Any? {
            val block: suspend AsrChunker.() -> Any? = { transcribeChunk(pcm ?: ByteArray(0), idx, tail, enqueueReason ?: "") }
            return block.startCoroutineUninterceptedOrReturn(chunker, continuation)
        }

        private const val CALL_TIMEOUT_MS = 30_000L
        private const val REQUEST_PARAMETERS_IDENTITY = "vime-asr-default|wav|16000|mono|PCM_16LE|no-hint"

        // Provider error texts that mean the audio was too short to transcribe.
        private val TOO_SHORT_AUDIO_MARKERS = listOf(
            "too short",
            "too small",
            "audio_too_short",
            "minimum audio",
            "at least",
            "no speech",
            "empty audio",
            "duration is 0",
        )
    }
}
