/*
 * Drives a live dictation preview for one voice session at a time. startSession gives each session
 * a new token and picks a path: cloud transcripts arrive through onCloudTranscript, streaming mode
 * hands PCM work to a PcmPreviewSession, and baseline mode polls nextTick and decodePcm on a
 * timer. Every decoded text reaches the editor through applyPreview, which drops results whose
 * token no longer matches the session. At the end, finishSession snapshots and resets state, lands
 * or clears the preview, and may keep the text for a later prepareCommit or confirmPreview. All
 * mutable fields are guarded by lock; editor calls and traces happen outside it.
 */
package app.asr

import app.asr2.ChatTransport
import app.ime.CommitDecision
import app.ime.connection.EditResult as PreviewReplaceResult
import app.asr.SessionOutcome as PreviewEndReason
import app.asr.Constraint as SessionResult
import app.asr.VoicePreviewLanding as LocalFallbackResult
import app.asr.VoicePreviewSessionFacts as PreviewRequest
import app.lanvibex.AsrException
import app.lanvibex.AsrStep as PrewarmableTransport
import app.lanvibex.QualityReason as QualityLevel
import app.provider.ProviderRepository
import app.asr3.StreamingRecognizerFactory
import ime.input.InputController
import app.settings.LlmModelPreset
import app.asr.SessionMode
import app.audio.WavEncoder
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * 语音预览会话：管理预览 tick、PCM 解码，以及会话结束时的本地回退与延迟提交。
 */
class PreviewSession(
    val inputController: InputController,
    val providerRepository: ProviderRepository,
    val scope: CoroutineScope,
    val mainDispatcher: CoroutineDispatcher,
    val decodeDispatcher: CoroutineDispatcher,
    val trace: (String, Map<String, String>) -> Unit,
    val previewEnabled: () -> Boolean,
    val terminalFallback: (String, PreviewEndReason, LocalFallbackResult?, String?) -> Unit,
    val localFallback: LandingPolicy,
    val callback: Function1<Any?, Any?>,
    val modeSupplier: () -> LlmModelPreset,
    val llmEngine: StreamingRecognizerFactory?,
    val onStateChanged: (() -> Unit)?
) {
    /**
     * Delay in milliseconds before each baseline tick, so a live baseline session decodes roughly
     * every 300 ms.
     */
    val implicitCommitHeadModel: Long = 300L

    /** PCM 尾部窗口上限；不大于 0 时解码整个缓冲。*/
    val implicitCommitTailModel: Long = 0L

    val staleSession: Long = 60_000L

    /**
     * Monitor for every mutable field below. The helpers nextTick, isLiveTick, confirmableText and
     * resetState do not lock it themselves, so callers must already hold it.
     */
    val lock = Any()

    /**
     * Last text the editor accepted through showPreview. prepareCommit and confirmPreview compare
     * it with the text before the cursor.
     */
    var previewText: String? = null
    var targetConsumed: Boolean = false
    /**
     * Preview text kept after a session ended with its preview landed. prepareCommit takes it at
     * most once, and only when no session is active.
     */
    var lateCommitText: String? = null
    var sessionId: String? = null
    /**
     * Set only by a Timeout end that kept text and was not abandoned. It lets confirmPreview,
     * clearSession and discardSession still match that session after its token is gone.
     */
    var timeoutSessionId: String? = null
    /**
     * Once true, confirmableText returns null, so confirmPreview refuses the session.
     */
    var previewAbandoned: Boolean = false
    var discarded: Boolean = false
    /**
     * After this is set, nextTick decodes only for forced ticks.
     */
    var captureStopped: Boolean = false
    var decodeRequested: Boolean = false
    var anchorStart: Int = -1
    var anchorEnd: Int = -1

    /** 在途解码的 (tick, 缓冲字节数)。*/
    var writeResult: Pair<Long, Int>? = null

    /** 在途解码期间被要求补做的 tick。*/
    var pendingTick: Long? = null
    /**
     * Set by streaming or provider failure; it stops further baseline decodes for the session.
     */
    var previewFailed: Boolean = false
    var mode: LlmModelPreset = LlmModelPreset.Baseline

    /** 本次会话累计的 PCM 字节数。*/
    var pcmSampleCount: Long = 0L
    /**
     * Streaming helper owned by the current session. Any path that replaces or drops it calls
     * finish() first.
     */
    var userFacts: PcmPreviewSession? = null

    /** 串行化 provider 预热与解码。*/
    val seedText = Mutex()

    /**
     * Raw PCM for the session. nextTick snapshots it and resetState or discardSession empties it.
     */
    val pcmBuffer = ByteArrayOutputStream()
    /**
     * Baseline polling loop, cancelled by stopCapture, discardSession and resetState.
     */
    var decodeJob: Job? = null
    var job: Job? = null

    /**
     * Cached across sessions and read outside the lock by obtainProvider, so only the first
     * successful load runs the load and prewarm steps.
     */
    @Volatile
    var provider: ChatTransport? = null

    /** 单调递增的会话 id。*/
    var writeBuffer: Long = 0L
    /**
     * Null means no session. Callbacks carry the token they started with and compare it here to
     * detect stale work.
     */
    @JvmField
    var activeSessionToken: Long? = null
    var active: Boolean = false
    var extinguished: Boolean = false
    var latestTranscript: String? = null
    var previewLive: Boolean = false
    /**
     * Once cloud text is shown, local decodes and local applyPreview calls are ignored for the
     * rest of the session.
     */
    var cloudApplied: Boolean = false
    var cloudSession: Boolean = false
    var cloudCancelled: Boolean = false

    companion object {
        /**
         * Reported as modelId in traces and in snapshots of streaming sessions.
         */
        private const val STREAMING_MODEL_ID = "zipformer-small-bilingual-e2382758"

        /**
         * Always reports the exception class. An AsrException also adds its error code and the
         * QualityLevel entry whose name follows "quality_gate:" in extra, or "NotReported" when no
         * entry matches.
         */
        @JvmStatic
        fun errorAttributes(e: Throwable): Map<String, String> {
            val base = mapOf("error" to e.javaClass.simpleName)
            if (e !is AsrException) return base
            val quality = QualityLevel.entries.firstOrNull { e.extra == "quality_gate:" + it.name }
            return base + mapOf(
                "failureKind" to e.errorCode.name,
                "qualityReason" to (quality?.name ?: "NotReported")
            )
        }
    }

    /**
     * Idempotent: only the first call finishes the streaming helper, clears the editor preview and
     * notifies. The session stays active but is no longer live for ticks.
     */
    fun extinguish(reason: String) {
        synchronized(lock) {
            if (extinguished) return
            extinguished = true
            userFacts?.finish()
            previewLive = false
        }
        trace("preview_extinguished", mapOf("reason" to reason))
        inputController.clearPreview()
        notifyChanged()
    }

    /**
     * Takes the tick decision under the lock and decodes outside it. The finally block frees the
     * in-flight slot even when the decode throws or is cancelled, and relaunches any tick that was
     * deferred meanwhile as a forced tick.
     */
    suspend fun runTick(tick: Long, force: Boolean) {
        val decision = synchronized(lock) { nextTick(tick, force) }
        if (decision == TickDecision.Busy) {
            trace("preview_tick_skipped", emptyMap())
            return
        }
        val decode = decision as? TickDecision.Decode ?: return
        try {
            decodePcm(decode.pcm, tick)
        } finally {
            val pending = synchronized(lock) {
                writeResult = null
                val next = pendingTick
                pendingTick = null
                next
            }
            if (pending != null) {
                scope.launch(decodeDispatcher) { runTick(pending, true) }
            }
        }
    }

    /**
     * The loop is launched before it is attached. If the session token changed in between, the
     * loop is cancelled at once so no orphaned loop keeps polling. The loop also exits by itself
     * when the tick stops being live.
     */
    fun startBaselineLoop(tick: Long) {
        val loop = scope.launch(decodeDispatcher) {
            while (isActive && synchronized(lock) { isLiveTick(tick) }) {
                delay(implicitCommitHeadModel)
                runTick(tick, false)
            }
        }
        val attached = synchronized(lock) {
            val current = activeSessionToken
            if (current == null || current != tick) {
                false
            } else {
                decodeJob = loop
                true
            }
        }
        if (!attached) loop.cancel()
    }

    /**
     * Matches either the running session or one kept after a timeout. It stops all work, empties
     * the PCM buffer and blocks confirmation, but unlike resetState it leaves the token in place,
     * so a later finishSession still sees the session.
     */
    fun discardSession(sessionId: String) {
        synchronized(lock) {
            if (this.sessionId != sessionId && timeoutSessionId != sessionId) return
            discarded = true
            previewAbandoned = true
            timeoutSessionId = null
            active = false
            userFacts?.finish()
            userFacts = null
            decodeJob?.cancel()
            decodeJob = null
            job?.cancel()
            job = null
            pcmBuffer.reset()
        }
        notifyChanged()
    }

    /**
     * Liveness is checked on the main dispatcher before the editor is touched. State changes only
     * if showPreview accepts the text. Local text is dropped once cloud text has been applied, but
     * cloud text can replace local text.
     */
    suspend fun applyPreview(text: String, tick: Long, fromCloud: Boolean) {
        withContext(mainDispatcher) {
            val live = synchronized(lock) { isLiveTick(tick) && (fromCloud || !cloudApplied) }
            if (!live) return@withContext
            if (!inputController.showPreview(text)) return@withContext
            synchronized(lock) {
                previewText = text
                latestTranscript = text
                previewLive = true
                if (fromCloud) cloudApplied = true
            }
            notifyChanged()
        }
    }

    /**
     * Clears state and any kept late-commit text, but only for the matching running or timed-out
     * session id.
     */
    fun clearSession(sessionId: String) {
        synchronized(lock) {
            if (this.sessionId != sessionId && timeoutSessionId != sessionId) return
            resetState()
            lateCommitText = null
            timeoutSessionId = null
        }
        notifyChanged()
    }

    /**
     * Succeeds only if the confirmable text is still right before the cursor and, for a running
     * session, finishPreview succeeds. Any mismatch marks the preview abandoned, so later attempts
     * also fail.
     */
    fun confirmPreview(sessionId: String): Boolean {
        val text = synchronized(lock) { confirmableText(sessionId) } ?: return false
        if (inputController.textBeforeCursor(text.length) != text) {
            synchronized(lock) { previewAbandoned = true }
            notifyChanged()
            return false
        }
        val live = synchronized(lock) { activeSessionToken != null }
        if (live && !inputController.finishPreview()) {
            synchronized(lock) { previewAbandoned = true }
            notifyChanged()
            return false
        }
        synchronized(lock) {
            resetState()
            lateCommitText = null
            timeoutSessionId = null
        }
        notifyChanged()
        return true
    }

    /**
     * Caller holds lock. Returns Busy while a decode is in flight, Decode with a PCM snapshot when
     * there is data, and Idle otherwise.
     */
    fun nextTick(tick: Long, force: Boolean): TickDecision {
        var decision: TickDecision = TickDecision.Idle
        if (isLiveTick(tick) && (!captureStopped || force) && !previewFailed && !cloudApplied) {
            val inFlight = writeResult
            val stream = pcmBuffer
            if (inFlight != null) {
                // 有解码在途：缓冲有变化时记下需要补做的 tick
                if (force && inFlight != Pair(tick, stream.size())) {
                    pendingTick = tick
                }
                decision = TickDecision.Busy
            } else if (stream.size() != 0) {
                // Marked in flight before the decode starts, so concurrent ticks see Busy until
                // runTick's finally clears it.
                writeResult = Pair(tick, stream.size())
                var bytes = stream.toByteArray()
                val tail = implicitCommitTailModel
                // With tail = 100, the limit is 3200 bytes. A 5000-byte buffer keeps its last 3200
                // bytes, and a 2000-byte buffer is sent whole. The limit is clamped to
                // Int.MAX_VALUE.
                if (tail > 0L) {
                    val limitBytes = tail * 32L
                    val evenBytes = limitBytes - limitBytes % 2L
                    val limit = (if (evenBytes > Int.MAX_VALUE.toLong()) Int.MAX_VALUE.toLong() else evenBytes).toInt()
                    if (limit > 0 && bytes.size > limit) {
                        bytes = bytes.copyOfRange(bytes.size - limit, bytes.size)
                    }
                }
                decision = TickDecision.Decode(bytes)
            }
        }
        return decision
    }

    /**
     * Only a stopped, still-live streaming session waits here for its helper's completion. The
     * yield lets a final applyPreview that is already queued run before the caller goes on.
     */
    suspend fun awaitStreamingFinish() {
        val streaming = synchronized(lock) {
            if (activeSessionToken == null || !captureStopped || !active || extinguished || cloudApplied ||
                mode != LlmModelPreset.StreamingZipformer
            ) {
                null
            } else {
                userFacts
            }
        } ?: return
        streaming.completion.join()
        yield()
    }

    fun isBaselinePreview(l: Long): Boolean = synchronized(lock) {
        isLiveTick(l) && mode == LlmModelPreset.Baseline && !cloudApplied && !previewFailed
    }

    /**
     * Caller holds lock. True only for the current token of a session that is active and not
     * extinguished.
     */
    fun isLiveTick(tick: Long): Boolean {
        val current = activeSessionToken
        return current != null && current == tick && active && !extinguished
    }

    /**
     * Caller holds lock. A running session yields its preview text only while the preview is live.
     * A timed-out session yields the kept late-commit text instead. Blank text counts as none.
     */
    fun confirmableText(sessionId: String): String? {
        if (sessionId.isBlank() || previewAbandoned) return null
        val text = when {
            this.sessionId == sessionId && activeSessionToken != null && active && !extinguished && previewLive -> previewText
            timeoutSessionId == sessionId -> lateCommitText
            else -> null
        }
        return text?.takeIf { !it.isBlank() }
    }

    /**
     * Liveness is checked again inside the mutex because waiting behind a prewarm or another
     * decode can span a session change. Cancellation is rethrown; other failures are traced and
     * dropped, as are blank results.
     */
    suspend fun decodePcm(pcm: ByteArray, tick: Long) {
        val transport = obtainProvider(tick) ?: return
        val startedAt = System.currentTimeMillis()
        val text: String = try {
            seedText.withLock {
                if (!isBaselinePreview(tick)) return
                transport.transcribe(WavEncoder.encodeWav(pcm), null, null) as String
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            trace("preview_decode_failed", errorAttributes(e) + ("pcmBytes" to pcm.size.toString()))
            return
        }
        trace(
            "preview_decode",
            mapOf(
                "pcmBytes" to pcm.size.toString(),
                "chars" to text.length.toString(),
                "elapsedMs" to (System.currentTimeMillis() - startedAt).toString()
            )
        )
        if (text.isBlank()) return
        applyPreview(text, tick, false)
    }

    /**
     * The snapshot is taken and the state reset in one locked step, so later ticks and callbacks
     * already see no session. The finally block notifies listeners on every path, including the
     * early returns.
     */
    fun finishSession(reason: PreviewEndReason) {
        try {
            synchronized(lock) {
                if (reason != PreviewEndReason.Timeout) {
                    timeoutSessionId = null
                }
            }
            val snapshot = synchronized(lock) {
                if (activeSessionToken == null) return
                // durationMs is pcmSampleCount / 32. For example, 64000 gives 2000.
                val modelId = if (mode == LlmModelPreset.StreamingZipformer) STREAMING_MODEL_ID else null
                PreviewSnapshot(
                    previewLive, sessionId, previewAbandoned, cloudApplied, cloudSession, discarded,
                    latestTranscript, previewText, pcmSampleCount / 32L, modelId
                ).also { resetState() }
            }
            val live = snapshot.previewLive
            trace("preview_session_end", mapOf("reason" to reason.name, "previewLive" to live.toString()))
            if (!live) return
            // 按 PreviewEndReason 的声明顺序分派
            when (reason.ordinal) {
                0 -> return
                1, 4, 5 -> {
                    inputController.clearPreview()
                    return
                }
                2, 3 -> {
                    if (snapshot.discarded) {
                        inputController.clearPreview()
                        return
                    }
                    // A cloud session's draft is landed as is and kept for a late commit, with no
                    // local fallback and no terminal fallback.
                    if (snapshot.cloudSession) {
                        retainLateCommit(snapshot, inputController.finishPreview(), reason)
                        trace("preview_cloud_draft_retained", mapOf("reason" to reason.name))
                        return
                    }
                    var fallback: LocalFallbackResult? = null
                    val draft = snapshot.transcript?.takeUnless { snapshot.cloudApplied || it.isBlank() }
                    if (draft != null) {
                        // Exceptions from landingFor are swallowed and treated as no fallback. A
                        // fallback with blank text is also ignored.
                        val result = runCatching { localFallback.landingFor(snapshot.durationMs, draft) }.getOrNull()
                        if (result != null && !result.text.isBlank()) {
                            fallback = result
                        }
                    }
                    // A rewrite counts only if the fallback text differs from the transcript and
                    // the editor reports Replaced. finishPreview runs either way.
                    val rewritten = fallback != null && fallback.text != snapshot.transcript &&
                        inputController.replacePreview(fallback.text) == PreviewReplaceResult.Replaced
                    val landed = inputController.finishPreview()
                    // When the fallback was not written into the editor, the terminal step gets a
                    // copy built by LocalFallbackResult.copy from the fallback and the snapshot
                    // transcript, not the fallback as it stands.
                    val terminal = if (fallback != null && !rewritten) {
                        val current = snapshot.transcript
                        LocalFallbackResult.copy(fallback, current ?: "", fallback.fromTerminalLayer && fallback.text == current, 0)
                    } else {
                        fallback
                    }
                    trace(
                        "preview_local_fallback",
                        mapOf(
                            "reason" to reason.name,
                            "admission" to (fallback?.admissionDecision ?: ""),
                            "admissionReason" to (fallback?.admissionReason ?: ""),
                            "itn" to (fallback?.itnApplied ?: false).toString(),
                            "rewritten" to rewritten.toString(),
                            "source" to if (terminal != null && terminal.fromTerminalLayer) "terminal" else "preview"
                        )
                    )
                    // After a rewrite, the kept late-commit text must be the fallback text now in
                    // the editor, so the snapshot is rebuilt with it as previewText.
                    val retained = if (rewritten) {
                        PreviewSnapshot(
                            snapshot.previewLive, snapshot.sessionId, snapshot.previewAbandoned,
                            snapshot.cloudApplied, snapshot.cloudSession, snapshot.discarded,
                            snapshot.transcript, fallback!!.text, snapshot.durationMs, snapshot.modelId
                        )
                    } else {
                        snapshot
                    }
                    retainLateCommit(retained, landed, reason)
                    runTerminalFallback(snapshot, reason, landed, terminal)
                    return
                }
                6 -> retainLateCommit(snapshot, true, null)
                7 -> {
                    val landed = inputController.finishPreview()
                    retainLateCommit(snapshot, landed, null)
                    runTerminalFallback(snapshot, reason, landed, null)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } finally {
            notifyChanged()
        }
    }

    /**
     * Ignored for stale ticks or once cloud text is applied. Unlike onProviderUnavailable, it
     * leaves the session live, so text that was already shown can still land.
     */
    fun onStreamingFailed(tick: Long, reason: String) {
        synchronized(lock) {
            val current = activeSessionToken
            if (current == null || current != tick || cloudApplied) return
            previewFailed = true
            userFacts?.finish()
        }
        trace("preview_streaming_failed", mapOf("reason" to reason, "modelId" to STREAMING_MODEL_ID))
    }

    /**
     * True only while a live local, non-cloud preview with non-blank text is on screen.
     */
    fun hasLocalDraft(): Boolean = synchronized(lock) {
        val draft = latestTranscript
        activeSessionToken != null && active && !extinguished && previewLive && !cloudApplied &&
            draft != null && !draft.isBlank()
    }

    /**
     * Marks the session failed and extinguished, which ends the baseline loop at its next check.
     * It does not clear the editor preview.
     */
    fun onProviderUnavailable(tick: Long, reason: String) {
        synchronized(lock) {
            val current = activeSessionToken
            if (current == null || current != tick) return
            previewFailed = true
            extinguished = true
        }
        notifyChanged()
        trace("preview_provider_unavailable", mapOf("reason" to reason))
    }

    /**
     * The listener runs later on the main dispatcher, so it may see state from after further
     * changes.
     */
    fun notifyChanged() {
        val listener = onStateChanged ?: return
        scope.launch(mainDispatcher) { listener() }
    }

    /**
     * Marking the preview abandoned first makes any later confirmPreview fail. With no active
     * session, a kept late-commit text is taken once and checked against the editor. Otherwise the
     * commit ends capture and is judged by whether the shown preview is still before the cursor.
     */
    fun prepareCommit(keepOnMismatch: Boolean): CommitDecision {
        synchronized(lock) {
            previewAbandoned = true
            timeoutSessionId = null
        }
        notifyChanged()
        val lateText = synchronized(lock) {
            if (activeSessionToken != null) {
                null
            } else {
                val text = lateCommitText
                lateCommitText = null
                text
            }
        }
        if (lateText != null) {
            // Reads 16 characters beyond the text length. For "hello", 21 characters are read, and
            // the result is Replace only if they end with "hello". On a mismatch the result is
            // Normal when keepOnMismatch is set, otherwise Ignore.
            val before = inputController.textBeforeCursor(lateText.length + 16)
            var decision: CommitDecision = PreviewCommit.Ignore
            if (before == null) {
                trace("preview_late_commit_unreadable", emptyMap())
            } else if (!before.endsWith(lateText, false)) {
                if (keepOnMismatch) {
                    decision = PreviewCommit.Normal
                } else {
                    trace("preview_late_commit_mismatch", emptyMap())
                }
            } else {
                trace("preview_late_commit_replace", mapOf("chars" to lateText.length.toString()))
                decision = PreviewCommitReplace(lateText)
            }
            return decision
        }
        val boundary: Boolean
        val shown: String?
        synchronized(lock) {
            // The first commit during a running session ends it as a boundary. The token stays, so
            // finishSession can still land the preview.
            boundary = activeSessionToken != null && active
            if (boundary) {
                active = false
                userFacts?.finish()
            }
            shown = previewText
        }
        if (boundary) {
            trace("preview_commit_boundary", emptyMap())
        }
        val consumed = synchronized(lock) { targetConsumed }
        if (consumed) {
            trace("preview_commit_skipped_target_consumed", emptyMap())
            return PreviewCommit.Skip
        }
        // Empty or missing preview text means there is nothing to protect, so the commit proceeds
        // normally. An unreadable editor also falls back to Normal.
        val target = shown?.takeIf { it.isNotEmpty() } ?: return PreviewCommit.Normal
        val before = inputController.textBeforeCursor(target.length + 16)
        if (before == null) {
            trace("preview_commit_target_unreadable", emptyMap())
            return PreviewCommit.Normal
        }
        val stillThere = before.endsWith(target, false)
        trace("preview_commit_target_check", mapOf("stillThere" to stillThere.toString()))
        if (stillThere) return PreviewCommit.Normal
        trace("preview_commit_skipped_target_consumed", emptyMap())
        return PreviewCommit.Skip
    }

    /**
     * Does nothing without a session or after a discard. The baseline loop is cancelled, then
     * streaming mode asks its helper to stop, while a local baseline session runs one last forced
     * tick; forcing is what lets it pass captureStopped.
     */
    fun stopCapture() {
        val tick = synchronized(lock) {
            val current = activeSessionToken?.takeUnless { discarded } ?: return
            decodeJob?.cancel()
            decodeJob = null
            current
        }
        synchronized(lock) { captureStopped = true }
        trace("preview_capture_stopped", emptyMap())
        val streaming = synchronized(lock) { !cloudSession && mode == LlmModelPreset.StreamingZipformer }
        if (streaming) {
            synchronized(lock) { userFacts?.requestStop() }
        } else {
            val cloud = synchronized(lock) { cloudSession }
            if (!cloud) {
                scope.launch(decodeDispatcher) { runTick(tick, true) }
            }
        }
    }

    /**
     * Only affects cloud sessions; it cancels job and sets the cloudCancelled flag.
     */
    fun cancelCloudDraft() {
        synchronized(lock) {
            if (cloudSession) {
                cloudCancelled = true
                job?.cancel()
                job = null
            }
        }
    }

    /**
     * The token is captured now. If the session changes before the launched coroutine runs,
     * applyPreview drops the text.
     */
    fun onCloudTranscript(text: String) {
        val tick = synchronized(lock) { activeSessionToken ?: return }
        if (text.isBlank()) return
        trace("preview_cloud_transcript", mapOf("chars" to text.length.toString()))
        scope.launch(mainDispatcher) { applyPreview(text, tick, true) }
    }

    fun onSessionResult(result: SessionResult) {
        finishSession(VoiceImeHistory.mapResult(result))
    }

    /**
     * The gates are checked in order: disabled (only for non-cloud requests), non-Normal mode,
     * then password target. A blocked start still resets state and drops any kept late-commit
     * text.
     */
    fun startSession(request: PreviewRequest) {
        val blocked = when {
            !request.cloudMessage && !previewEnabled() -> "disabled"
            request.sessionMode != SessionMode.Normal -> "session_mode"
            request.isPasswordTarget -> "password_target"
            else -> null
        }
        if (blocked != null) {
            synchronized(lock) {
                resetState()
                lateCommitText = null
                timeoutSessionId = null
            }
            notifyChanged()
            trace("preview_gate_blocked", mapOf("reason" to blocked))
            return
        }
        val tick = synchronized(lock) {
            resetState()
            lateCommitText = null
            timeoutSessionId = null
            sessionId = request.sessionId
            // Tokens come from a counter that is never reset. For example, the third session
            // started gets token 3, and ticks from sessions 1 and 2 no longer match.
            writeBuffer += 1L
            activeSessionToken = writeBuffer
            active = true
            cloudSession = request.cloudMessage
            mode = modeSupplier()
            writeBuffer
        }
        notifyChanged()
        trace("preview_session_start", mapOf("sessionMode" to request.sessionMode.name))
        if (request.cloudMessage) return
        val streaming = synchronized(lock) { mode == LlmModelPreset.StreamingZipformer }
        if (streaming) {
            val runtime = llmEngine
            if (runtime == null) {
                onStreamingFailed(tick, "runtime_unavailable")
            } else {
                val commit: suspend (String) -> Unit = { text -> applyPreview(text, tick, false) }
                @Suppress("UNCHECKED_CAST")
                val session = PcmPreviewSession(
                    scope,
                    decodeDispatcher,
                    seedText,
                    runtime,
                    commit as Function2<Any?, Any?, Any?>,
                    { reason: Any? -> onStreamingFailed(tick, reason as String) }
                )
                synchronized(lock) {
                    val current = activeSessionToken
                    if (current == null || current != tick) {
                        session.finish()
                    } else {
                        userFacts = session
                    }
                }
            }
        } else {
            startBaselineLoop(tick)
        }
    }

    /**
     * A deferred step (start, stop or commit) of session [expectedSessionId]: after [delayMs], while that
     * session still runs, one tick of its preview decodes, forced when [force] (as a start's and a stop's are).
     */
    suspend fun onResult(expectedSessionId: String?, delayMs: Long, force: Boolean) {
        // A null or changed session id, or no active token, makes the call a no-op.
        delay(delayMs)
        val tick = synchronized(lock) { activeSessionToken.takeIf { sessionId == expectedSessionId } } ?: return
        runTick(tick, force)
    }

    /**
     * Switches to decodeDispatcher only to store the text under the lock.
     */
    suspend fun updateTranscript(text: String) {
        withContext(decodeDispatcher) {
            synchronized(lock) { latestTranscript = text }
        }
    }

    /**
     * Keeps the text only if the preview landed and is not empty. A timeout also records the
     * session id, unless the preview was abandoned, so the session can still be confirmed after
     * the reset.
     */
    fun retainLateCommit(snapshot: PreviewSnapshot, landed: Boolean, reason: PreviewEndReason?) {
        if (!landed) return
        val text = snapshot.previewText?.takeIf { it.isNotEmpty() } ?: return
        synchronized(lock) {
            lateCommitText = text
            if (reason == PreviewEndReason.Timeout && !snapshot.previewAbandoned) {
                timeoutSessionId = snapshot.sessionId
            }
        }
    }

    /**
     * Runs only for a landed, local, non-discarded preview. It prefers non-blank fallback text and
     * otherwise uses the snapshot transcript.
     */
    fun runTerminalFallback(
        snapshot: PreviewSnapshot,
        reason: PreviewEndReason,
        landed: Boolean,
        result: LocalFallbackResult?
    ) {
        if (landed && !snapshot.cloudApplied && !snapshot.discarded) {
            val text = result?.text?.takeUnless { it.isBlank() } ?: snapshot.transcript
            if (text != null && !text.isBlank()) {
                terminalFallback(text, reason, result, snapshot.modelId)
            }
        }
    }

    /**
     * Caller holds lock. It leaves lateCommitText, timeoutSessionId, the token counter and the
     * cached provider alone; callers clear the first two themselves where needed.
     */
    fun resetState() {
        activeSessionToken = null
        sessionId = null
        previewAbandoned = false
        discarded = false
        active = false
        extinguished = false
        previewLive = false
        cloudApplied = false
        cloudSession = false
        cloudCancelled = false
        latestTranscript = null
        previewText = null
        targetConsumed = false
        captureStopped = false
        pendingTick = null
        decodeRequested = false
        previewFailed = false
        pcmBuffer.reset()
        pcmSampleCount = 0L
        userFacts?.finish()
        userFacts = null
        mode = LlmModelPreset.Baseline
        decodeJob?.cancel()
        decodeJob = null
        job?.cancel()
        job = null
    }

    /**
     * A cached provider is returned at once, without a liveness check. A load that throws or
     * returns null marks the session unavailable.
     */
    suspend fun obtainProvider(tick: Long): ChatTransport? {
        provider?.let { return it }
        val loaded = try {
            providerRepository.loadProvider()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onProviderUnavailable(tick, e.javaClass.simpleName)
            return null
        }
        if (loaded == null) {
            onProviderUnavailable(tick, "null_provider")
            return null
        }
        // The provider is cached only if the tick is still a live baseline session after the load.
        if (!isBaselinePreview(tick)) return null
        provider = loaded
        // Prewarming holds the same mutex as decoding, so a decode waits for it. A prewarm failure
        // is traced, and the provider is still returned.
        if (loaded is PrewarmableTransport) {
            try {
                seedText.withLock {
                    if (!isBaselinePreview(tick)) return null
                    loaded.evaluate()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                trace("preview_prewarm_failed", errorAttributes(e))
            }
        }
        return loaded
    }
}
