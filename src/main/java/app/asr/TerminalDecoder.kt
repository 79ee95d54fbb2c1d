/*
 * Decodes a stopped recording in chunks through a provider resolved by model id and keeps the
 * result on that recording's session state, then compares it with the cloud transcript as a
 * one-time "shadow" reading. startSession creates the state only for eligible requests.
 * decodeCapture hands the capture to launchCaptureHandling on the decode dispatcher and keeps its
 * job. finishSession moves the active session into the fallback slot so its result can still be
 * read. awaitDecodeOrFallback and outcomeFor read that result by session id, and discardSession
 * cancels and forgets a session. Every shared field, including the per-session flags, is read and
 * written under lock.
 */
package app.asr

import android.os.SystemClock
import app.asr2.ChatTransport
import app.lanvibex.AsrException
import app.lanvibex.AsrQualityStep
import app.asr.SessionMode
import app.asr.Split as ChunkSplit
import app.asr.DecodeCallback as TerminalSession
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class TerminalDecoder(
    private val resolveProvider: suspend (String) -> ChatTransport?,
    private val scope: CoroutineScope,
    internal val decodeDispatcher: CoroutineDispatcher,
    private val chunkSizer: (Long) -> Int,
    internal val eventLogger: (String, Map<String, String>) -> Unit,
    private val clock: () -> Long = { SystemClock.elapsedRealtime() },
) : TerminalSession {
    private val enabled = true
    // Budget for transcribing every chunk of one capture; when it expires, runDecode logs a
    // timeout failure and stores no result.
    private val decodeTimeoutMs = 45_000L
    // Guards activeSession, fallbackSession, terminalResult, resultCount and the per-session
    // fields result, discarded, finished, shadowLogged, cloudArrival and decodeJob.
    internal val lock = Any()
    // Session currently recording; null when the last start was ineligible, or after finishSession
    // or discardSession.
    private var activeSession: RecordingState? = null
    // Most recently finished session, kept so lookups by session id still find its result after
    // activeSession is cleared; the next finishSession replaces it.
    private var fallbackSession: RecordingState? = null
    // Provider that served the latest decode; flushPendingResult takes it and clears it.
    internal var terminalResult: ChatTransport? = null
    internal var resultCount = 0L

    fun startSession(context: TerminalSessionContext) {
        val request = context.facts
        // The terminal decode runs only with fallback enabled, in Normal mode and not for a
        // password field; otherwise no session is tracked.
        val active = context.enabled &&
            request.sessionMode == SessionMode.Normal &&
            !request.isPasswordTarget
        // Replaces any earlier active session; an ineligible start leaves none.
        synchronized(lock) { activeSession = if (active) RecordingState(context) else null }
        eventLogger(
            "terminal_session_start",
            mapOf("active" to active.toString()),
        )
    }

    /**
     * The stop of the active session's capture: [capture] is decoded on the decode dispatcher
     * (its job is the session's decodeJob, which awaitDecodeOrFallback joins). No active session:
     * nothing runs.
     */
    fun decodeCapture(capture: ByteArray, audioMs: Long, stoppedAt: Long) {
        // The session is read once under the lock, so a later startSession does not redirect this
        // capture.
        val session = synchronized(lock) { activeSession } ?: return
        // Adding the dispatcher to the injected scope's context keeps that scope's Job as parent
        // while running the work on decodeDispatcher.
        val job = launchCaptureHandling(CoroutineScope(scope.coroutineContext + decodeDispatcher), session, capture, audioMs, stoppedAt)
        // The job is stored only after launch, so an await that runs first sees no decodeJob and
        // goes straight to the result lookup.
        synchronized(lock) { session.decodeJob = job }
    }

    // Resolves a provider, splits the capture into chunks of chunkSizer's size, and transcribes
    // them in order under one timeout. The joined text passes through the session's landing policy
    // and is stored as a TerminalResult unless the session was discarded meanwhile. startedAt is
    // the stop mark; all timings come from clock.
    suspend fun runDecode(
        session: RecordingState,
        capture: ByteArray,
        audioMs: Long,
        startedAt: Long,
    ) {
        val dispatchedAt = clock()
        var tailSilent = false
        try {
            // A missing provider throws here and is logged by the generic catch as
            // terminal_decode_failed with error IllegalStateException.
            val decoder = resolveProvider(session.context.modelId)
                ?: throw IllegalStateException("terminal_provider_unavailable")
            // Stops before registering the provider if the session was cancelled during
            // resolution.
            coroutineContext.ensureActive()
            // resultCount grows once per decode that reaches a provider; flushPendingResult reads
            // that count with the transport it flushes.
            synchronized(lock) {
                terminalResult = decoder
                resultCount += 1
            }
            val targetBytes = chunkSizer(capture.size.toLong())
            require(targetBytes > 0) { "targetBytes must be > 0" }
            // Full-size chunks first; whatever is left over becomes the tail chunk.
            val middle = ArrayList<ByteArray>()
            var offset = 0
            // Strict comparison keeps the tail non-empty. With 10 bytes and target 4, the middle
            // chunks are [0,4) and [4,8), and the tail is [8,10). With 8 bytes, the only middle
            // chunk is [0,4), and [4,8) becomes the tail.
            while (capture.size - offset > targetBytes) {
                val end = minOf(targetBytes, capture.size - offset) + offset
                middle.add(capture.copyOfRange(offset, end))
                offset = end
            }
            // The tail is null only for an empty capture, which transcribes to an empty string.
            val tail = if (offset < capture.size) capture.copyOfRange(offset, capture.size) else null
            val captured = ChunkSplit(middle, tail)
            // One timeout covers the whole loop; on expiry, any partial text is dropped and the
            // result is null.
            val transcript = withTimeoutOrNull(decodeTimeoutMs) {
                buildString {
                    for (chunk in captured.middle) append(decoder.transcribeChunk(chunk as ByteArray))
                    captured.tail?.let { last ->
                        val lastText = decoder.transcribeChunk(last)
                        // Only the final chunk decides tailSilent.
                        tailSilent = lastText.isBlank()
                        append(lastText)
                    }
                }
            }
            coroutineContext.ensureActive()
            if (transcript == null) {
                eventLogger(
                    "terminal_decode_failed",
                    mapOf("error" to "timeout", "ms" to (clock() - dispatchedAt).toString()),
                )
                return
            }
            val decodedAt = clock()
            val decodeMs = decodedAt - dispatchedAt
            // If the landing policy throws, a default VoicePreviewLanding built from the raw
            // transcript is used instead.
            val landing = runCatching { session.context.landingPolicy.landingFor(audioMs, transcript) }
                .getOrDefault(VoicePreviewLanding(transcript, "Pass", null, false, 0, false))
            // runCatching also catches cancellation, so this re-check stops a cancelled decode
            // before it stores a result.
            coroutineContext.ensureActive()
            val postProcessedAt = clock()
            val chunks: Int
            val queueMs: Long
            val postProcessMs: Long
            val stopToResultMs: Long
            synchronized(lock) {
                // A session discarded during the decode ends as a cancellation, which the catch
                // below logs as terminal_decode_cancelled and rethrows.
                if (session.discarded) throw CancellationException("current draft accepted")
                val resultAt = clock()
                // For the 10-byte, target-4 split: 2 middle chunks plus the tail gives 3.
                chunks = captured.middle.size + (if (captured.tail != null) 1 else 0)
                // Time from the stop mark until this decode was dispatched.
                queueMs = dispatchedAt - startedAt
                postProcessMs = postProcessedAt - decodedAt
                // Example: stop at 1000, dispatch at 1010, decoded at 1510, post-processed at
                // 1530, stored at 1531 gives queue 10, decode 500, postProcess 20 and stopToResult
                // 531.
                stopToResultMs = resultAt - startedAt
                session.result = TerminalResult(
                    landing.text,
                    chunks,
                    decodeMs,
                    queueMs,
                    postProcessMs,
                    stopToResultMs,
                    audioMs,
                    resultAt,
                    landing,
                    tailSilent,
                )
            }
            eventLogger(
                "terminal_decode_done",
                mapOf(
                    "chunks" to chunks.toString(),
                    "decodeMs" to decodeMs.toString(),
                    "queueMs" to queueMs.toString(),
                    "postProcessMs" to postProcessMs.toString(),
                    "stopToResultMs" to stopToResultMs.toString(),
                    "audioMs" to audioMs.toString(),
                    "admission" to landing.admissionDecision,
                    "itn" to landing.itnApplied.toString(),
                    "properNoun" to landing.properNounReplacements.toString(),
                    "tailSilent" to tailSilent.toString(),
                ),
            )
            // Logs the shadow reading now if cloud text has arrived or the session has finished;
            // otherwise onCloudReady or finishSession triggers it later.
            emitShadowIfReady(session)
        } catch (cause: CancellationException) {
            eventLogger("terminal_decode_cancelled", mapOf("ms" to (clock() - dispatchedAt).toString()))
            // Rethrown so the job still completes as cancelled.
            throw cause
        } catch (cause: Throwable) {
            // Only the exception's class name, error kind and diagnostic code are
            // logged, never its message.
            val reason = cause.javaClass.simpleName
            val asrErr = cause as? AsrException
            eventLogger(
                "terminal_decode_failed",
                mapOf(
                    "error" to reason,
                    "kind" to (asrErr?.errorCode?.name ?: ""),
                    "diagnosticCode" to (asrErr?.extraDetail ?: ""),
                    "ms" to (clock() - dispatchedAt).toString(),
                ),
            )
        }
    }

    // Marks the active session finished, moves it to the fallback slot and clears its audio
    // buffer. If a result is already stored and not yet logged, it logs the shadow reading with
    // whatever cloud arrival exists, possibly none.
    fun finishSession() {
        val session: RecordingState
        val result: TerminalResult?
        synchronized(lock) {
            session = activeSession ?: return
            session.finished = true
            activeSession = null
            fallbackSession = session
            session.audioBuffer.reset()
            // The shadowLogged check here is repeated under the lock inside logShadowMetrics, so a
            // concurrent emitShadowIfReady cannot log twice.
            result = session.result?.takeIf { !session.shadowLogged }
        }
        if (result != null) {
            val arrival = synchronized(lock) { session.cloudArrival }
            this.logShadowMetrics(session, result, arrival)
        }
    }

    // Waits up to timeoutMs for the session's decode job, then returns its outcome. A timeout only
    // abandons the join; the decode keeps running and can still store a result for a later
    // outcomeFor.
    suspend fun awaitDecodeOrFallback(
        sessionId: String,
        timeoutMs: Long,
    ): TerminalDecodeOutcome? {
        val decode = synchronized(lock) {
            // The active session is searched before the fallback one.
            listOfNotNull(activeSession, fallbackSession)
                .firstOrNull { it.context.facts.sessionId == sessionId }?.decodeJob
        }
        if (decode != null && decode.isActive) {
            withTimeoutOrNull(timeoutMs) {
                decode.join()
            }
        }
        return landFallback(sessionId)
    }

    /**
     * The finished decode of session [sessionId] (the running one or the last finished one), as
     * its outcome, without waiting; null while it has none.
     */
    fun outcomeFor(sessionId: String): TerminalDecodeOutcome? {
        val result = synchronized(lock) {
            val item = listOfNotNull(activeSession, fallbackSession)
                .firstOrNull { it.context.facts.sessionId == sessionId }
                ?.result
            // A blank transcript counts as no result.
            item?.takeIf { it.text.isNotBlank() }
        }
        // Only the landing, the chunk count and decodeMs are carried into the outcome.
        return result?.let { TerminalDecodeOutcome(sessionId, it.landing, it.chunks, it.decodeMs) }
    }

    private fun landFallback(sessionId: String): TerminalDecodeOutcome? {
        // No result logs active=false and returns null.
        val result = outcomeFor(sessionId)
        // Logged once per call, whether or not a result was found.
        eventLogger(
            "terminal_fallback_landing",
            if (result != null) {
                mapOf(
                    "active" to "true",
                    "decodeMs" to result.decodeMs.toString(),
                    "chunks" to result.chunks.toString(),
                    "admission" to result.landing.admissionDecision,
                )
            } else mapOf("active" to "false"),
        )
        return result
    }

    // Logs the shadow reading only once a result exists and the session is neither already logged
    // nor discarded.
    fun emitShadowIfReady(state: RecordingState) {
        val result: TerminalResult
        val arrival: CloudArrival?
        synchronized(lock) {
            result = state.result ?: return
            if (state.shadowLogged || state.discarded) return
            arrival = state.cloudArrival
            // Without cloud text, it waits until the session finishes, because cloud text can only
            // be recorded while the session is still active.
            if (arrival == null && !state.finished) return
        }
        logShadowMetrics(state = state, result = result, arrival = arrival)
    }

    // Marks the matching session discarded, drops its audio and result, and removes it from
    // whichever slot holds it.
    fun discardSession(sessionId: String) {
        val discarded = synchronized(lock) {
            listOfNotNull(activeSession, fallbackSession)
                .firstOrNull { it.context.facts.sessionId == sessionId }
                ?.also {
                    it.discarded = true
                    it.audioBuffer.reset()
                    it.result = null
                    if (activeSession === it) activeSession = null
                    if (fallbackSession === it) fallbackSession = null
                }
        } ?: return
        // Jobs are cancelled outside the lock; a decode already past its last cancellation check
        // still hits the discarded check before storing.
        discarded.captureJob?.cancel()
        discarded.decodeJob?.cancel()
    }

    // Records cloud text for the active session only. Blank text is ignored, and only the first
    // arrival keeps its timestamp. A later non-blank call still logs terminal_cloud_ready and
    // retries the shadow emission.
    fun onCloudReady(text: String) {
        val state = synchronized(lock) {
            activeSession
                ?.takeIf { text.isNotBlank() }
                ?.also { s -> if (s.cloudArrival == null) s.cloudArrival = CloudArrival(clock(), text) }
        } ?: return
        eventLogger(
            "terminal_cloud_ready",
            mapOf("charsCloud" to text.length.toString()),
        )
        emitShadowIfReady(state)
    }

    private fun logShadowMetrics(
        state: RecordingState,
        result: TerminalResult,
        arrival: CloudArrival?,
    ) {
        synchronized(lock) {
            // Setting shadowLogged under the lock makes the reading one-shot per session.
            if (state.shadowLogged || state.discarded) return@logShadowMetrics
            state.shadowLogged = true
        }
        val cloudText = arrival?.text
        // Character error rate of the terminal text against the cloud text.
        val characterErrorRate: Double? = if (arrival != null) {
            // Only letters and digits are compared, by code point, so punctuation and spacing do
            // not count as errors.
            val reference = arrival.text.codePoints().filter { Character.isLetterOrDigit(it) }.toArray()
            val hypothesis = result.text.codePoints().filter { Character.isLetterOrDigit(it) }.toArray()
            // With an empty reference, the rate is 0 for an empty hypothesis and 1 otherwise.
            if (reference.isEmpty()) {
                if (hypothesis.isEmpty()) 0.0 else 1.0
            } else {
                val distance = when {
                    reference.isEmpty() -> hypothesis.size
                    hypothesis.isEmpty() -> reference.size
                    else -> {
                        // Levenshtein distance with two rolling rows. For "abc" against "abd", the
                        // distance is 1, giving a rate of 1/3. For "ab" against "abxyz", it is
                        // 3/2, clamped to 1.0.
                        var previous = IntArray(hypothesis.size + 1) { it }
                        var current = IntArray(hypothesis.size + 1)
                        for (i in 1..reference.size) {
                            current[0] = i
                            for (j in 1..hypothesis.size) {
                                val cost = if (reference[i - 1] == hypothesis[j - 1]) 0 else 1
                                current[j] = minOf(previous[j] + 1, current[j - 1] + 1, previous[j - 1] + cost)
                            }
                            val swap = previous
                            previous = current
                            current = swap
                        }
                        previous[hypothesis.size]
                    }
                }
                (distance.toDouble() / reference.size).coerceIn(0.0, 1.0)
            }
        } else {
            null
        }
        val reading = TerminalShadowReading(
            result.chunks,
            result.decodeMs,
            result.audioMs,
            result.text.length,
            cloudText?.length,
            PunctuationUtil.countPunctuation(result.text),
            cloudText?.let(PunctuationUtil::countPunctuation),
            characterErrorRate,
            arrival?.let { result.doneAtMs < it.atMs },
            result.landing.admissionDecision,
            result.landing.admissionReason,
            result.landing.itnApplied,
            result.landing.properNounReplacements,
            result.queueMs,
            result.postProcessMs,
            result.stopToResultMs,
            result.tailSilent,
        )
        eventLogger(
            "terminal_shadow",
            reading.toLogMap() as Map<String, String>,
        )
        // Called outside the lock, at most once per session.
        state.context.onShadowReading.invoke(result.text, reading)
    }

    // Takes and clears the latest provider. If it is an AsrQualityStep, its check runs on the
    // decode dispatcher.
    fun flushPendingResult() {
        val adapter: ChatTransport?
        val token: Long
        synchronized(lock) {
            adapter = terminalResult
            terminalResult = null
            token = resultCount
        }
        (adapter as? AsrQualityStep)?.let { resetting ->
            scope.launch(decodeDispatcher) {
                resetting.check()
            }
        }
    }

    companion object {
        val qualityGateReasons: Set<String> = setOf(
            "quality_gate:MostlySilence",
            "quality_gate:TooShort",
        )
    }
}
