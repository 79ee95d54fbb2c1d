package app.asr

import android.util.Log
import app.asr2.EventCallback
import app.asr2.ProviderErrors
import app.audio.CAPTURE_SAMPLE_RATE
import app.audio.RecordingManager
import app.ime.ui2.ConfigLookupFunction
import app.lanvibex.LanveVelModel
import app.lanvibex.LanveVelProvider
import app.lanvibex.LanveVelRequest
import app.lanvibex.ProviderSession
import app.lanvibex.SpeechLanguage
import app.asr2.RewriteRequest
import app.asr2.TranscriptRewriteJob
import app.asr2.enhanceWithTrace
import app.rewrite.Acronyms
import app.rewrite.LengthBoundState
import app.rewrite.ModelProfile
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.rewrite.PostprocessRequest
import app.rewrite.Postprocessor
import app.rewrite.SpokenRole
import app.rewrite.FallbackProvenance
import app.rewrite.FallbackTranscript
import app.rewrite.RenderingProfile
import app.rewrite.RewriteMode
import app.rewrite.Scope
import app.rewrite.TermEntry
import app.ime.connection.TextSnapshot
import app.settings.AppSettings
import app.settings.AsrModelPreset
import app.settings.ProcessingRoute
import com.prirofen.android.ime.connectivity.NetworkStatus
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.asr2.RewriteAsrMetadata
import java.util.concurrent.atomic.AtomicLong

/**
 * The voice session (also called AppStore and VoiceInputController): a session records the
 * microphone from its start; its stop recognizes the audio through the provider the settings
 * name (the on-device model, the cloud provider, or the one and then the other) and publishes
 * the text. Every step is published as a [SessionSnapshot] in [uiState].
 */
/** Shows the user a short notice. */
fun interface Notifier {
    fun show(message: String)
}

class VoiceSessionController @JvmOverloads constructor(
    /** The microphone the session records from. */
    internal val asrEngine: RecordingManager,
    private val localSession: ProviderSession,
    /** The installed on-device model of an id, or null. */
    private val localModels: (String) -> LanveVelModel?,
    @JvmField val artifactStore2: ChatClient,
    private val scope: CoroutineScope,
    @JvmField val clock2: Function0<Long> = { System.currentTimeMillis() },
    private val logger: (String, Map<*, *>) -> Unit = { key, values -> Log.d("VoiceSession", "$key $values") },
    /** The clock the session's telemetry events are stamped with (monotonic, ms). */
    @JvmField val audioFormat: C3.a_2 = C3.a_2 { android.os.SystemClock.elapsedRealtime() },
) {
    @JvmField val uiState = R3.e0_2(SessionSnapshot(OutputFormat.Auto, RenderingProfile.LegacyStable, 0L, false, false).of(null, AppSettings().enhancementMode))

    /** The running session's id; null when none runs (events of an older session are dropped). */
    @JvmField var sessionId: String? = null

    /** Traces the network timing of the session's LLM requests (LlmAttemptListener hands each on). */
    @JvmField var mediaRecorder: NetworkTracer? = ConfigLoader(this)

    /** The settings of the running (or last) session. */
    @JvmField var settings = AppSettings()
    /** The running session's audio (PCM), kept for its recognition. */
    @JvmField var audioBuffer = ByteArrayOutputStream()
    private val cloud = SpeechProviderService(null)

    /**
     * The terminal decode: in the settings' terminal Fallback mode the installed on-device model
     * also decodes a stopped session's audio (chunks sized by ConfigLookupFunction kind 0), and its
     * text lands when the cloud recognition fails.
     */
    private val terminal = TerminalDecoder({ id -> localModels(id)?.let { LanveVelProvider(localSession, it, 0L, app.telemetry.Action2<Any?, Any?, Any?> { _, _ -> Unit }) } },
        scope, Dispatchers.Default, @Suppress("UNCHECKED_CAST") (ConfigLookupFunction(0) as (Long) -> Int), { key, values -> logEvent(key, values) })
    /** The terminal decode's finished outcomes (the service's landing policy, TerminalFallbackHook, reads them). */
    @JvmField val terminalOutcomes: TerminalDecoder = terminal
    /** The pending store's writer of the running session's audio (kept for a retry); null once written or dropped. */
    @JvmField var artifactResult: SpeechBackend? = null
    private var startedAt = 0L
    private var startedWallMillis = 0L
    private var captureJob: Job? = null
    /** The running recognition of a stopped session (StateSyncLambda defers new settings while it runs). */
    @JvmField var activeJob: O3.X_2? = null
    @Volatile private var stopping = false

    /** The running session's id as the session's timers compare it. */
    val sessionLabel: String? get() = sessionId
    val currentSessionId: String? get() = sessionId

    /** When the running session's first audio arrived (wall clock, ms); 0 until then. */
    @Volatile @JvmField var audioStartedAtMillis = 0L

    /** When voice was last heard in the running session (wall clock, ms); its start until then. */
    @Volatile @JvmField var endTimeMillis = 0L

    /** A session stops after 5 minutes when set, else after 10. */
    @JvmField var shortMaxDuration = false

    /** Each change of the snapshot reads and replaces it under this lock (frames and notices come from other threads). */
    private val publishLock = Any()

    /** The notices shown to the user, each once (the input method shows them as toasts). */
    val notices = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** Shows the user a short notice: it is sent on [notices] and stands in the snapshot's notice. */
    @JvmField val notifier = Notifier { message ->
        logEvent("notice", mapOf("message" to message))
        notices.tryEmit(message)
        synchronized(publishLock) {
            val c = snapshot
            uiState.value = SessionSnapshot(c.phase, c.partialText, c.audioLevel, c.speechDetected, c.lowVolume, c.outputFormat, c.renderingProfile, c.renderingProfilePinned, c.mode, c.error, c.holdMode, c.debounceMs, c.hasDraft, c.network, c.alignment, c.pendingRetry, c.pendingAction, message, c.canUndo, c.hasCorrection, c.showPreview, c.keepScreenOn, c.translationEnabled, c.isTypesetting, c.isTypeset).keeping(c)
        }
    }

    val snapshot: SessionSnapshot get() = uiState.value as SessionSnapshot

    fun logEvent(key: String, values: Map<out Any?, Any?>) {
        logger(key, LinkedHashMap<Any?, Any?>(values).apply { put("sessionId", sessionId) })
    }

    /** Starts a session under [settings] (null keeps the last ones): the microphone records from now. */
    suspend fun beginSession(settings: AppSettings?, holdMode: Boolean): Any? {
        val cur = snapshot
        if (cur.phase == SessionPhase.Listening || cur.isBusy) return Unit
        startSession(UUID.randomUUID().toString(), settings, holdMode)
        return Unit
    }

    /** Starts session [id] under [settings] (null keeps the last ones): the microphone records from now. */
    fun startSession(id: String, settings: AppSettings?, holdMode: Boolean) {
        val cur = snapshot
        if (settings != null) this.settings = settings
        sessionId = id
        sessionCounter.incrementAndGet()
        audioBuffer = ByteArrayOutputStream()
        stopping = false
        startedAt = clock2()
        startedWallMillis = System.currentTimeMillis()
        endTimeMillis = System.currentTimeMillis()
        audioStartedAtMillis = 0L
        // No speech service set up (nor an on-device model the route takes, nor the live dictation's key): nothing records, the
        // keyboard asks for the set-up (CONFIG_MISSING).
        val s = this.settings
        if (s.lanveVelMode != ProcessingRoute.LocalOnly && (s.lanveVelMode == ProcessingRoute.CloudOnly || localModels(s.lanveVelModelId) == null) &&
            !(s.experimentalQwenMessageEnabled && !s.providerKeys.get(app.settings.ProviderId.Qwen).isNullOrBlank()) && !cloud.isAsrReady(s, false)) {
            logEvent("config_missing", mapOf("route" to s.lanveVelMode.name))
            // No session runs: the mic key's press flags are cleared (its next press starts anew). The keyboard's prompt is
            // keyed on the error's code, message and detail: the detail is this session's, so each press opens it again.
            bufferingEnabled = false
            finalized = false
            finalizedPending = false
            publish(SessionPhase.Error, null, ErrorInfo("CONFIG_MISSING", "尚未配置云端语音服务", id), 0.0, holdMode)
            return
        }
        // The audio is also written to the pending store, so a failed dictation can be retried.
        artifactResult = artifactStore2.openWriter(metadata(id))
        val history = HistoryWriteContext(id, startedWallMillis, currentScene?.packageName ?: "", currentScene?.passwordField == true,
            this.settings.saveHistory, cur.mode, this.settings.enhancementMode, this.settings.defaultOutputFormat, null)
        historyContext = history
        val terminalModel = this.settings.lanveVelTerminalModelId
        asrClient = if (this.settings.lanveVelTerminalMode != AsrModelPreset.Fallback) null else terminal.also {
            // The terminal decode's shadow reading is logged and its text kept in the history (TerminalShadowJob).
            it.startSession(TerminalSessionContext(VoicePreviewSessionFacts(cur.mode, currentScene?.passwordField == true, id, false), true,
                terminalModel, LandingPolicy { _, text -> VoicePreviewLanding(text, "Pass", null, false, 0, false) },
                C3.d_2 { text, reading -> scope.launch(block = TerminalShadowJob(this, history, terminalModel, text as String, reading as TerminalShadowReading, null) as suspend CoroutineScope.() -> Unit) }))
        }
        publish(SessionPhase.Listening, null, null, 0.0, holdMode)
        logEvent("session_start", mapOf("holdMode" to holdMode, "route" to this.settings.lanveVelMode.name))
        // The capture job: frames go to onAudioFrame; a failure of the microphone is shown as the session's error.
        capturedBytes = 0L
        lastError = null
        artifactStore = null
        // The settings' online real-time dictation streams the session to the provider as it records.
        finishStep = if (!this.settings.experimentalQwenMessageEnabled || this.settings.lanveVelMode == ProcessingRoute.LocalOnly) null else openLiveSession(id)
        // The live preview decodes what is recorded (a live dictation's own text stands in the panel instead).
        captureController?.startSession(VoicePreviewSessionFacts(cur.mode, currentScene?.passwordField == true, id, finishStep != null))
        captureJob = scope.launch { handleCaptureFailure(id) }
        // Tap mode stops by itself after the settings' stretch of silence; every session after its longest duration.
        scheduleAutoStop()
        scope.launch { MaxDurationStopper(id, this@VoiceSessionController).invokeSuspend() }
        // A microphone that gives no audio within 15 s is reported.
        scope.launch { runAudioWatchdog(id) }
    }

    private var autoStopJob: Job? = null

    /** A listening tap-mode session stops by itself after the settings' stretch of silence, counted from now. */
    fun scheduleAutoStop() {
        autoStopJob?.cancel()
        autoStopJob = null
        val id = sessionId ?: return
        val silenceLimit = settings.tapSilenceTimeoutMs
        if (snapshot.holdMode || silenceLimit <= 0) return
        endTimeMillis = System.currentTimeMillis()
        autoStopJob = scope.launch { SilenceStopper(silenceLimit, this@VoiceSessionController, id).invokeSuspend(this) }
    }

    /** A captured [frame] of session [id]: kept for its recognition and the pending store, its level published. */
    internal fun onAudioFrame(id: String, frame: ByteArray) {
        if (stopping) asrEngine.currentSession?.let(asrEngine::stopSession)
        if (sessionId != id) return
        if (audioStartedAtMillis == 0L) audioStartedAtMillis = System.currentTimeMillis()
        synchronized(audioBuffer) {
            audioBuffer.write(frame)
            capturedBytes += frame.size
            // A live session gets each frame; a failed send is the session's error at the stop.
            try {
                artifactStore?.sendAudio(frame)
            } catch (e: Exception) {
                lastError = e
            }
        }
        artifactResult?.writeAudio(frame)
        // The live preview counts the frame, and decodes it unless the provider's own text is the preview.
        captureController?.let { preview ->
            synchronized(preview.lock) {
                if (preview.sessionId == id && preview.active && !preview.captureStopped) {
                    preview.pcmSampleCount += frame.size
                    if (!preview.cloudSession) preview.pcmBuffer.write(frame)
                }
            }
        }
        val level = level(frame)
        if (level > 0.02) endTimeMillis = System.currentTimeMillis()
        // A frame read after the stop began leaves the published phase alone. The lock keeps a draft or mode published
        // meanwhile (a tap's switch out of hold mode) from being overwritten with the values read before it.
        synchronized(publishLock) { if (!stopping) publish(SessionPhase.Listening, snapshot.partialText, null, level, snapshot.holdMode) }
    }

    /** Shows [info] as the session's error. */
    fun showError(info: ErrorInfo) {
        publish(SessionPhase.Error, null, info, 0.0, snapshot.holdMode)
    }

    /** After a failure of [type] whose audio the offline fallback did not keep: [info] as the session's error, a retry offered. */
    fun retryWithArtifact(type: AsrErrorType, info: ErrorInfo) {
        logEvent("retry_offered", mapOf("reason" to type.name))
        showError(info)
    }

    /** Stops recording and recognizes what was recorded (as [stopSession]). */
    fun stopCapture() {
        stopSession()
    }

    /** Stops recording and recognizes what was recorded; the text ends in the snapshot (Completed). */
    fun stopSession(): Job? {
        val id = sessionId ?: return null
        if (snapshot.phase != SessionPhase.Listening) return activeJob
        publish(SessionPhase.Stopping, snapshot.partialText, null, 0.0, snapshot.holdMode)
        stopping = true
        liveTextJob?.cancel()
        bufferingEnabled = false
        asrEngine.currentSession?.let(asrEngine::stopSession)
        val capture = captureJob
        val recognition: suspend CoroutineScope.() -> Unit = recognition@{
            capture?.join()
            if (sessionId != id) return@recognition
            val pcm = synchronized(audioBuffer) { audioBuffer.toByteArray() }
            logEvent("session_stop", mapOf("capturedBytes" to pcm.size))
            publish(SessionPhase.Transcribing, null, null, 0.0, snapshot.holdMode)
            // The terminal decode of the same audio starts beside the recognition.
            if (asrClient != null) terminal.decodeCapture(pcm, pcm.size * 1000L / (2 * CAPTURE_SAMPLE_RATE), android.os.SystemClock.elapsedRealtime())
            val text = try {
                val live = finishStep
                // The preview's last tick decodes the rest (a live session's drain stops it).
                if (live == null) captureController?.stopCapture()
                if (live == null) recognize(pcm) else {
                    // The live session's text: the capture drained, the task finished.
                    val result = Ref.ObjectRef<String>().apply { element = "" }
                    CaptureDrainJob(capture, this@VoiceSessionController, id, Ref.BooleanRef(), null, live, result).drain()
                    result.element
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val kind = ProviderErrors.classify(e).name
                logEvent("asr_failed", mapOf("error" to e.javaClass.simpleName, "kind" to kind))
                terminalLanding(id) ?: run {
                    val type = if (kind == "Network") AsrErrorType.AsrNetworkFailure else AsrErrorType.AsrProcessingFailure
                    // Audio kept for a retry stands in the error's snapshot (the mic key then sends it again).
                    val kept = if (tryOfflineFallback(this@VoiceSessionController, type)) artifactStore2.findArtifactByTime(clock2(), { true })?.metadata else null
                    val retry = kept?.let { PendingVoiceRetryUi(settings.lanveVelMode, type, it.capturedBytes, it.durationMs, it.expiresAtMs, isSessionUsable(settings, snapshot.network, type)) }
                    captureController?.finishSession(SessionOutcome.Error)
                    // A network failure in the app's words (its kept audio told as a failed retry of it tells it); others as they were.
                    val info = if (type != AsrErrorType.AsrNetworkFailure) ErrorInfo(kind, e.message, type.name)
                        else mapAsrError(e).let { if (retry != null) ErrorInfo.withDetails(it, "本次语音已保存", "网络恢复后点击麦克风重试。", 1) else it }
                    if (sessionId == id) publish(SessionPhase.Error, null, info, 0.0, snapshot.holdMode, retry)
                    return@recognition
                }
            }
            if (asrClient != null) {
                terminal.onCloudReady(text)
                terminal.finishSession()
            }
            // Recognized: the pending store keeps nothing.
            artifactResult?.transcribe(null, startedAt, clock2(), settings.lanveVelMode, null, null, null, null)
            artifactResult = null
            // The recognized text replaces the preview's draft as it lands; nothing recognized takes the draft away.
            captureController?.finishSession(if (text.isBlank()) SessionOutcome.Cancelled else SessionOutcome.Completed)
            // Nothing recognized: nothing lands, the session ends with the app's message.
            if (gateTranscript(this@VoiceSessionController, text)) {
                if (sessionId == id) handleNoTranscript(true)
                return@recognition
            }
            // The proper-noun step, as the retry pipeline runs it: the settings' list puts its words in their spelling.
            val corrected = applyProperNounCorrection(this@VoiceSessionController, ChunkedAsrTranscript(text, text, null)).rawStitchedText
            recognizedText = corrected
            val rewritten = rewrite(corrected, id)
            if (sessionId == id) publish(SessionPhase.Completed, rewritten, null, 0.0, snapshot.holdMode)
        }
        @Suppress("UNCHECKED_CAST")
        val job = O3.w_2.u(scope, null, null, recognition as Function2<Any?, Any?, Any?>, 3)
        activeJob = job
        return job
    }

    /** Ends the session without recognizing: recording stops and its audio is dropped. */
    fun cancel() {
        val id = sessionId ?: return
        sessionId = null
        sessionCounter.incrementAndGet()
        finishStep?.cancel()
        liveTextJob?.cancel()
        captureController?.finishSession(SessionOutcome.Cancelled)
        artifactStore?.close()
        if (asrClient != null) terminal.discardSession(id)
        stopping = true
        asrEngine.currentSession?.let(asrEngine::stopSession)
        bufferingEnabled = false
        captureJob?.cancel()
        activeJob?.cancel()
        artifactResult?.transcribe(null, startedAt, clock2(), settings.lanveVelMode, null, null, null, null)
        artifactResult = null
        // A kept dictation ("语音已保存，点按重试 · 长按取消") is dropped with it.
        if (snapshot.pendingRetry != null) artifactStore2.markFailed("user_cancelled", id)
        publish(SessionPhase.Cancelled, null, null, 0.0, snapshot.holdMode)
    }

    /**
     * The settings' LLM rewrite of a recognized [text] (TranscriptRewriteJob through the provider
     * service's rewriting client, its timing traced into this session), cleaned up locally
     * ([finalizeRewrite]); the text as it is in Verbatim mode, with no LLM service set up, or when
     * the rewrite fails.
     */
    private suspend fun rewrite(text: String, id: String): String {
        val s = settings
        editRange = null
        if (text.isBlank() || s.enhancementMode == OutputMode.Verbatim || !cloud.isGateEnabled(s)) return text
        return try {
            val listener = LlmAttemptListener(this, id)
            // The field's app and its scene (classified as the keyboard's clean-up does): the scene's contract goes into the prompt.
            val field = synchronized(lock) { currentScene }
            val scene = field?.let { app.rewrite.InputSceneClassifier.classifyScene(it.inputType, it.imeOptions, it.packageName) }
            // The session's mode names the request's kind: a translation, or an edit of the field's selection (else its whole
            // text) by the spoken instruction, whose answer replaces that text ([editRange]).
            val target = if (snapshot.mode == SessionMode.Edit) inputConnection?.getSnapshot()?.takeIf { it.text.isNotBlank() } else null
            val kind = if (target != null) RewriteMode.Edit else if (snapshot.mode == SessionMode.Translation) RewriteMode.Translation else RewriteMode.Normal
            val selected = target?.let { if (it.start < it.end) it.start until it.end else it.text.indices }
            editRange = selected
            val request = RewriteRequest(text, s.enhancementMode, s.defaultOutputFormat, field?.packageName, field?.inputType ?: 0, s.markdownMode, s.rewritePromptStrategy,
                s.cleanV3Policy, ModelProfile.Compatible, s.experimentalAutoFormatRoutingEnabled, activeSteps.map { TermEntry(it.canonical, it.canonical) }, acronyms,
                kind, selected?.let { target?.text?.substring(it) }, if (target != null && target.start >= target.end) Scope.WholeEditor else Scope.SelectedText,
                listener, listener, null, null, scene, null, s.cleanR1ScenePromptEnabled, null, null, null)
            cloud.updateSettings(s)
            // The rewrite runs with its trace: the plan check's snapshot goes to the session log.
            val trace = EventCallback { logEvent("rewrite_trace", mapOf("status" to it.status, "reason" to it.invalidReason, "fallback" to it.fallbackProvenance)) }
            val result = enhanceWithTrace({ TranscriptRewriteJob(it, cloud.prepareRewriteService()).invoke() }, request, trace, LengthBoundState.WithinBound)
            finalizeRewrite(text, result, request, field)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logEvent("rewrite_failed", mapOf("error" to e.javaClass.simpleName, "kind" to ProviderErrors.classify(e).name))
            // The transcript lands as a plain dictation does, at the cursor, or after the selection an edit targeted: that text stays.
            editRange = editRange?.let { inputConnection?.getSnapshot()?.takeIf { it.start < it.end }?.let { it.end until it.end } }
            text
        }
    }

    /**
     * The local clean-up of a rewrite (Postprocessor, the finalizer: file-extension dots, CJK/Latin
     * spacing, whitespace); an empty rewrite, or one the clean-up empties, falls back to the
     * transcript cleaned the same way.
     */
    private fun finalizeRewrite(text: String, result: app.asr2.RewriteResult, rewriteRequest: RewriteRequest, field: app.capture.CaptureConfig?): String {
        val s = settings
        val rewritten = result.text
        // The request as the pipeline's builder makes it: the session's user terms, and the editor's lexicon lines with them.
        val request = ResultBuilder(rewriteRequest.kind, this, false, rewriteRequest, s.enhancementMode, field, false, null, text, text,
            s.defaultOutputFormat, s.rewritePromptStrategy, ModelProfile.Compatible, null, null, emptySet<Any>(), null, null).invoke(result) as PostprocessRequest
        val cleaned = if (rewritten.isBlank()) "" else Postprocessor.postprocess(rewritten, request, null, false).text
        if (cleaned.isNotBlank()) return cleaned
        val stage = if (rewritten.isBlank()) SpokenRole.ProviderOutput else SpokenRole.Postprocess
        val fallback = Postprocessor.buildFallback(request, if (rewritten.isBlank()) "llm_empty_output" else "postprocess_empty_output", stage, FallbackProvenance.None, 8)
        return (fallback as FallbackTranscript).text
    }

    /**
     * After the cloud recognition of session [id] failed: the terminal decode's text once it is
     * done (within its own deadline), or null when the session runs none or it gave no text.
     */
    private suspend fun terminalLanding(id: String): String? {
        if (asrClient == null) return null
        val outcome = terminal.awaitDecodeOrFallback(id, 45_000L)
        terminal.finishSession()
        return outcome?.landing?.text
    }

    /**
     * Opens the provider's live dictation for session [id]: OpenAI's realtime transcription where the
     * settings' dictation is the official OpenAI one with its key (supportsRealtimeAsr, as the settings'
     * 在线实时听写 row reads it), else Qwen's duplex task; once it runs, the audio recorded so far is sent
     * and later frames follow as they come ([artifactStore]).
     */
    private fun openLiveSession(id: String): Deferred<app.asr2.AsrSession> =
        SupervisorJob(scope.coroutineContext[Job]).let { sessionJob -> CoroutineScope(scope.coroutineContext + sessionJob).async {
            cloud.updateSettings(settings)
            val onEvent: (app.asr2.QwenMessageObservation) -> Unit = { logEvent("asr_message_event", mapOf("event" to it.event.name, "failure" to it.failure?.name)) }
            val config = app.ui2.toAsrConfig(settings, null, null, 3)
            asrProvider = if (app.util.AppUtilsKt.supportsRealtimeAsr(settings, config) && config.isComplete()) PolishBackend.OpenAiRealtime else PolishBackend.QwenMessage
            val session: app.asr2.AsrSession = if (asrProvider == PolishBackend.OpenAiRealtime) {
                app.lanvevel.AppHelpers(0).openTranscriptionSession(config.apiKey, http.HttpClient2(http.HttpClient2.Builder()), onEvent)
            } else cloud.streamAsrRealtime(onEvent)
            session.also { live ->
                // Its running text (the final sentences and the interim one) is the listening session's partial text.
                liveTextJob = scope.launch {
                    live.events().collect { text ->
                        synchronized(publishLock) {
                            if (sessionId == id && !stopping && snapshot.phase == SessionPhase.Listening && (text as String).isNotEmpty()) uiState.value = snapshot.copy(partialText = text)
                        }
                    }
                }
                synchronized(audioBuffer) {
                    if (sessionId == id) {
                        live.sendAudio(audioBuffer.toByteArray())
                        artifactStore = live
                    }
                }
            }
        }.also { sessionJob.complete() } }

    /** Publishes the live dictation's running text while its session listens; cancelled when the session stops. */
    private var liveTextJob: Job? = null

    /** The cloud provider first unless the route is local; LocalFirstCloudFallback falls back to the cloud. */
    private suspend fun recognize(pcm: ByteArray): String = when (settings.lanveVelMode) {
        ProcessingRoute.CloudOnly -> recognizeCloud(pcm)
        ProcessingRoute.LocalOnly -> recognizeLocal(pcm)
        else -> recognizeLocalOrNull(pcm) ?: recognizeCloud(pcm)
    }

    /** The cloud provider the settings name, through the provider service (which picks the client). */
    private suspend fun recognizeCloud(pcm: ByteArray): String {
        cloud.updateSettings(settings)
        return cloud.runAsrRecognition(pcm)
    }

    private fun recognizeLocal(pcm: ByteArray): String {
        val model = localModels(settings.lanveVelModelId) ?: throw IllegalStateException("no on-device model: " + settings.lanveVelModelId)
        val samples = ShortArray(pcm.size / 2) { ((pcm[2 * it].toInt() and 0xff) or (pcm[2 * it + 1].toInt() shl 8)).toShort() }
        val language = SpeechLanguage.entries.firstOrNull { it.code == settings.asrLanguage } ?: SpeechLanguage.Auto
        val result = localSession.recognize(LanveVelRequest(samples, CAPTURE_SAMPLE_RATE, language, model, null))
        if (!result.quality.accepted) throw IllegalStateException("on-device result rejected: " + result.quality.reason)
        return result.text
    }

    private fun recognizeLocalOrNull(pcm: ByteArray): String? = try {
        recognizeLocal(pcm)
    } catch (e: Exception) {
        logEvent("local_failed", mapOf("error" to e.message))
        null
    }

    /**
     * Sends the kept audio of a failed dictation again; on success its text is published and the
     * kept audio dropped. Off the on-device route, the audio goes to the cloud provider in chunks
     * (sized as the terminal decode sizes them) and the retry pipeline ([AsrPipelineCoroutine])
     * awaits their stitched text. The text, or null when nothing is kept or it failed again.
     */
    suspend fun retryVoiceRecognition(): Any? {
        val kept = artifactStore2.findArtifactByTime(clock2(), { true }) ?: return null
        val id = kept.metadata.sessionId
        publish(SessionPhase.Transcribing, null, null, 0.0, snapshot.holdMode)
        if (settings.lanveVelMode != ProcessingRoute.LocalOnly) {
            retryingSessionId = id
            committedText = null
            val guard = PendingVoiceRetryAttemptGuard(sessionCounter.get())
            // The chunk calls run in the session's scope, under a job of their own that ends with the retry.
            val chunkJob = SupervisorJob(scope.coroutineContext[Job])
            cloud.updateSettings(settings)
            val chunker = AsrChunker(CoroutineScope(scope.coroutineContext + chunkJob), cloud.cloudTransport(), id, settings.activeAsrProviderId.name, { key, values -> logEvent(key, values) })
            val pcm = kept.pcm
            val target = (ConfigLookupFunction(0).invoke(pcm.size.toLong()) as Number).toInt()
            var offset = 0
            while (pcm.size - offset > target) {
                chunker.enqueueChunk(pcm.copyOfRange(offset, offset + target), "retry")
                offset += target
            }
            chunker.enqueueTail(pcm.copyOfRange(offset, pcm.size))
            val options = RewriteAsrMetadata("cloud_asr", null, null, null, 0, 0, pcm.size * 1000L / (2 * CAPTURE_SAMPLE_RATE), null, null)
            try {
                coroutineScope { with(AsrPipelineCoroutine(guard, this@VoiceSessionController, chunker, options)) { invoke() } }
            } finally {
                chunkJob.complete()
            }
            if (committedText == null) offerRetryAgain()
            return committedText
        }
        val text = try {
            recognize(kept.pcm)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val kind = ProviderErrors.classify(e).name
            logEvent("retry_failed", mapOf("kind" to kind, "retrySessionId" to id))
            publish(SessionPhase.Error, null, ErrorInfo(kind, e.message, kept.metadata.reason?.name), 0.0, snapshot.holdMode)
            offerRetryAgain()
            return null
        }
        artifactStore2.markFailed("retry_sent", id)
        publish(SessionPhase.Completed, text, null, 0.0, snapshot.holdMode)
        return text
    }

    /** A retry that failed again: while its audio is kept, the error offers the retry again, as the first failure's does. */
    private fun offerRetryAgain() {
        val kept = artifactStore2.findArtifactByTime(clock2(), { true }) ?: return
        val c = snapshot
        if (c.phase == SessionPhase.Error) publish(SessionPhase.Error, null, c.error, 0.0, c.holdMode, toSnapshot(kept, isSessionUsable(settings, c.network, kept.metadata.reason)))
    }

    /** Each session's start (and cancel) advances it: a retry guarded by an older value is stale. */
    @JvmField val sessionCounter = AtomicLong()

    /** The kept dictation a running retry sends again, and the text its pipeline committed. */
    private var retryingSessionId: String? = null
    private var committedText: String? = null

    /** Whether the retry attempt of [guard] is still current (no session started since). */
    fun submitRequest(guard: PendingVoiceRetryAttemptGuard): Boolean = guard.generation == sessionCounter.get()

    /** The session fails with [info]; what was kept for a retry stays. */
    fun reportSaveFailure(info: ErrorInfo) {
        logEvent("asr_failure_reported", mapOf("code" to info.code))
        showError(info)
    }

    /** Nothing was recognized: the session ends with that error, told to the user as a notice when [speak]. */
    fun handleNoTranscript(speak: Boolean) {
        val info = ErrorInfo("NO_TRANSCRIPT", "未识别到语音", "请靠近麦克风再说一次。")
        showError(info)
        if (speak) notifier.show(info.message)
    }

    /**
     * Commits a recognized [transcript] ([rawTranscriptText] before its corrections): rewritten as
     * the settings say and published. For a retry ([retryRequestId], still current), the kept audio
     * is dropped: whether the retry was so processed.
     */
    suspend fun commitTranscript(rawTranscriptText: String, transcript: String, voiceOptions: RewriteAsrMetadata?, retryRequestId: PendingVoiceRetryAttemptGuard?): Boolean {
        if (retryRequestId != null && !submitRequest(retryRequestId)) return false
        recognizedText = rawTranscriptText
        val id = retryingSessionId ?: sessionId ?: ""
        val text = rewrite(transcript, id)
        logEvent("asr_transcript_committed", mapOf("source" to voiceOptions?.source, "chars" to text.length))
        committedText = text
        publish(SessionPhase.Completed, text, null, 0.0, snapshot.holdMode)
        if (retryRequestId == null || retryingSessionId == null) return false
        artifactStore2.markFailed("retry_sent", id)
        return true
    }

    /** After a committed result ([reason]): the session's working state is dropped ([force]: whichever session [id] names). */
    fun reset(reason: String, id: String?, force: Boolean) {
        if (!force && id != sessionId) return
        logEvent("session_reset", mapOf("reason" to reason))
        retryingSessionId = null
        synchronized(audioBuffer) { audioBuffer.reset() }
    }

    private fun metadata(id: String): PendingVoiceArtifactMetadata {
        val s = settings
        return PendingVoiceArtifactMetadata(1, id, startedAt, 0L, CAPTURE_SAMPLE_RATE, 1, "pcm_s16le", 0L, 0L,
            snapshot.mode.name, s.enhancementMode.name, s.defaultOutputFormat.name, s.rewritePromptStrategy.name, s.cleanV3Policy.name, "", "", "",
            s.lanveVelMode, s.lanveVelModelId, s.asrLanguage, s.activeAsrProviderId.name, s.activeLlmProviderId.name,
            AsrErrorType.NetworkUnavailable, s.asrServiceSource, emptyList<Any>())
    }

    private fun publish(phase: SessionPhase, text: String?, error: ErrorInfo?, level: Double, holdMode: Boolean, retry: PendingVoiceRetryUi? = null) = synchronized(publishLock) {
        val c = snapshot
        uiState.value = SessionSnapshot(phase, text, level, c.speechDetected || level > 0.02, c.lowVolume, c.outputFormat, c.renderingProfile, c.renderingProfilePinned, c.mode, error, holdMode, c.debounceMs, c.hasDraft, c.network, c.alignment, retry, c.pendingAction, c.notice, c.canUndo, c.hasCorrection, c.showPreview, c.keepScreenOn, c.translationEnabled, c.isTypesetting, c.isTypeset)
            .keeping(c).of(sessionId, settings.enhancementMode)
    }

    /** The idle voice area offers its actions (the typeset slot) while a field that is no password field is bound ([currentScene]). */
    fun updateIdleActions() = synchronized(publishLock) {
        snapshot.hasIdleActions = currentScene?.passwordField == false
    }

    /** The lock the voice key's handlers take around a check-and-change of the session's flags. */
    @JvmField val lock = Any()

    /**
     * The network as the session tracks it (SuspendAction kind 1, collecting [dataFlow] in errorLoggingTask): the
     * last status seen, the availability changes counted, since when it is lost (null while online), the offline
     * time summed, and whether a loss during capture asks for an automatic retry. [stateLock] and [clock] are [lock]
     * and [clock2] under the names that code reads them by.
     */
    @JvmField val stateLock: Any = lock
    @JvmField val clock: Function0<Long> = clock2
    @JvmField var dataFlow: kotlinx.coroutines.flow.Flow<NetworkStatus> = kotlinx.coroutines.flow.emptyFlow()
    @JvmField var networkSnapshot: NetworkStatus = NetworkStatus.Unknown
    @JvmField var retryCount = 0
    @JvmField var lastPreviewTime: Long? = null
    @JvmField var chunkSeq = 0L
    @JvmField var autoRetryEnabled = false

    /** The dispatcher the session's blocking lookups run on. */
    @JvmField val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO

    /** The session id of a recovered attempt whose recognition had failed (AsrTimeoutWatcher). */
    @JvmField var failedSessionId: String? = null

    /** The dispatcher the on-device recognition runs on (LanveVelTranscribeJob). */
    @JvmField val lanveVel: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default

    /** Logs where the local-first recognition of the running session stands. */
    fun transitionTo(route: RecognitionRoute) {
        logEvent("asr_route", mapOf("route" to route.name))
    }

    /** Whether [settings] send what the on-device model cannot take to the cloud (local first, then cloud). */
    fun canUseCloudFallback(settings: AppSettings): Boolean = settings.lanveVelMode == ProcessingRoute.LocalFirstCloudFallback

    /**
     * Whether a dictation kept after failing with [reason] can be sent again now (its retry's
     * canRetryNow) under [settings]' route: the on-device route needs no network, the cloud one needs it online.
     */
    fun isSessionUsable(settings: AppSettings, network: NetworkStatus, reason: AsrErrorType?): Boolean =
        settings.lanveVelMode == ProcessingRoute.LocalOnly || network.online

    /** The scope the session's jobs are launched in. */
    @JvmField val coroutineScope: CoroutineScope = scope

    /** The snapshot as a read-only flow (the keyboard's view of [uiState]). */
    @JvmField val commandFlow = R3.K_2(uiState)

    /** Hold gesture: the press started a session that its release finalizes ([finalizedPending]: asked while not yet listening). */
    @JvmField var finalized = false
    @JvmField var finalizedPending = false

    /** A session started by the mic key's press is buffering audio. */
    @JvmField var bufferingEnabled = false

    /** The live draft is to be built from the session's audio; [enhancedOutput] is its running update. */
    @JvmField var buildResult = false
    @JvmField var enhancedOutput: Job? = null

    /** Whether scene detection is on, asked once and kept until cleared. */
    @JvmField var cachedFlag: Boolean? = null

    /** The editor the session writes into. */
    @JvmField var currentScene: app.capture.CaptureConfig? = null

    /** The language and model the running session recognizes with (cleared when its mode changes). */
    @JvmField var activeLanguage: Any? = null
    @JvmField var activeModel: Any? = null

    /** When the running session's mode last changed (wall clock, ms). */
    @JvmField var capturedBytesCount = 0L

    /** The frame collector's marks: the first frame was logged, bytes captured, a non-silent frame seen, the start of the current unvoiced run (0: none), the level statistics. */
    @JvmField var finishing2 = false
    @JvmField var capturedBytes = 0L
    @JvmField var audioSignalSeen = false
    @JvmField var lastStatsTime = 0L
    @JvmField val audioSource3 = app.audio.RecordingStats()

    /** A write to [artifactResult] failed: the session writes no more audio to the pending store. */
    @JvmField var artifactUnavailable = false

    /** The live dictation's session once it runs ([finishStep] while it opens), the transport failure it last reported, and the backend it streams to. */
    private var finishStep: Deferred<app.asr2.AsrSession>? = null
    @JvmField var artifactStore: app.asr2.AsrSession? = null
    @JvmField var lastError: Exception? = null
    @JvmField var asrProvider: PolishBackend? = null

    /** The settings' default output format last copied into the snapshot (settings sync). */
    @JvmField var asrEngine3: OutputFormat? = null

    /** The field's range an edit-mode dictation's answer replaces (its selection, else its whole text); null: it is inserted. */
    @Volatile @JvmField var editRange: IntRange? = null

    /** The running session's live preview ([attachPreview]); null without an editor to show it in. */
    @JvmField var captureController: PreviewSession? = null

    /**
     * The live preview shown through [editor] (the keyboard's LivePreviewController): while a session records, the
     * installed on-device model of the settings decodes the audio so far and the editor shows it as the draft, with
     * the settings' preview switch; [engine] picks the preview's backend.
     */
    fun attachPreview(editor: ime.input.InputController, engine: () -> app.settings.LlmModelPreset) {
        captureController = PreviewSession(editor,
            app.provider.ProviderRepository { localModels(settings.lanveVelModelId)?.let { LanveVelProvider(localSession, it, 0L, app.telemetry.Action2<Any?, Any?, Any?> { _, _ -> Unit }) } },
            scope, Dispatchers.Main, Dispatchers.Default, { key, values -> logEvent(key, values) }, { settings.experimentalVoicePreviewEnabled },
            { _, reason, _, _ -> logEvent("preview_terminal_fallback", mapOf("reason" to reason.name)) },
            LandingPolicy { _, text -> VoicePreviewLanding(text, "Pass", null, false, 0, false) }, { it }, engine, null, null)
    }

    /** The history that finished dictations are written to (WriteResultReporter); the keyboard's controller hands it on. */
    lateinit var modelRepository: app.history.dao.DaoHolder

    /** The running session's history context (its id, start, app, password target, whether history was kept at its start, its modes). */
    @JvmField var historyContext: HistoryWriteContext? = null

    /** The recognition metadata a scheduled history result carries when it names none. */
    @JvmField var asrMetadata: RewriteAsrMetadata? = null

    fun updateAsrConfig(metadata: RewriteAsrMetadata) {
        asrMetadata = metadata
    }

    /**
     * Writes a result of the session to the history in the background (WriteResultReporter) under
     * [context]: nothing for a password target or when history was not kept at the session's start.
     * The row's id is [requestKey] (the session id with the result's layer, as "id:terminal"); its
     * recognition source, model and admission are [asrMetadata]'s.
     */
    fun launchScheduledResult(rawText: String, outputText: String, inserted: Boolean, copiedFallback: Boolean, enhancedText: String?,
                              evidence: app.history.dao.HistoryRewriteEvidence, requestKey: String?, asrMetadata: RewriteAsrMetadata?, context: HistoryWriteContext?): Job? {
        if (context == null || context.isPasswordTarget || !context.saveEligibleAtStart) return null
        val s = settings
        val entry = app.history.dao.ConfigEntry(requestKey ?: context.sessionId, context.createdAt, context.packageName, rawText, enhancedText ?: outputText,
            outputText, context.enhancementMode, context.outputFormat, inserted, copiedFallback, context.sessionMode, s.rewritePromptStrategy.name,
            s.cleanV3Policy.name, ModelProfile.Compatible.name, "", "", "", false, emptyList(), false, emptyList(), s.activeAsrProviderId.name,
            s.activeLlmProviderId.name, asrMetadata?.source ?: "unknown", asrMetadata?.localModelId ?: "", asrMetadata?.admissionDecision ?: "",
            asrMetadata?.admissionReason ?: "", asrMetadata?.fallbackReason ?: "", asrMetadata?.audioDurationMs, asrMetadata?.asrLatencyMs,
            effectivePromptFormat = evidence.effectivePromptFormat, detectedOutputLayout = evidence.detectedOutputLayout,
            rewriteFallbackProvenance = evidence.fallbackProvenance, providerOutputObservationStatus = evidence.providerOutputObservationStatus,
            providerOutputLayout = evidence.providerOutputLayout, rewriteSkipReason = evidence.rewriteSkipReason,
            rewriteSkipAsrFailureCategory = evidence.rewriteSkipAsrFailureCategory)
        return scope.launch { writeResultReporter(this@VoiceSessionController, entry, java.util.concurrent.atomic.AtomicBoolean()) }
    }

    /** Each history write's outcome, logged by the session's log (VoiceImeHistory). */
    @JvmField val eventBus = MutableSharedFlow<HistoryWriteEvent>(extraBufferCapacity = 16)

    init {
        scope.launch { eventBus.collect { VoiceImeHistory.defaultInstance.recordResult(it) } }
    }

    /** The recognized text of the last session that completed, before its rewrite. */
    @JvmField var recognizedText: String? = null

    /**
     * The history row of the last completed session, whose [outputText] went into the editor
     * ([inserted]) or not, under the settings it ran with.
     */
    fun historyEntry(outputText: String, inserted: Boolean): app.history.dao.ConfigEntry {
        val s = settings
        return app.history.dao.ConfigEntry(sessionId ?: "", startedWallMillis, currentScene?.packageName ?: "", recognizedText ?: outputText,
            outputText, outputText, s.enhancementMode, s.defaultOutputFormat, inserted, false, snapshot.mode, s.rewritePromptStrategy.name,
            s.cleanV3Policy.name, ModelProfile.Compatible.name, "", "", "", false, emptyList(), false, emptyList(),
            s.activeAsrProviderId.name, s.activeLlmProviderId.name, if (finishStep != null) "cloud_stream" else s.lanveVelMode.name)
    }

    /** Records a timing mark of the running session with its fields. */
    fun markPerf(name: String, fields: Map<String, Any?>) {
        logEvent(name, fields)
    }

    /**
     * The on-device model the session would recognize with, and whether its long audio went to the
     * cloud instead (the cloud transcript's metadata then names the model).
     */
    @JvmField var asrProfile: app.lanvibex.LanveVelProviderCandidate? = null
    @JvmField var preferCloudForLongAudio = false

    /** The running session's terminal decoder, when the settings run one beside the cloud. */
    @JvmField var asrClient: DecodeCallback? = null

    /** The keyboard asks for [mode] (letters or numbers): taken only while no session runs (Idle), by NoteUpdater kind 0. */
    fun setLayoutMode(mode: app.voice.Alignment) = synchronized(publishLock) {
        uiState.value = NoteUpdater(null, false, mode, Ref.BooleanRef(), 0).invoke(snapshot)
    }

    /**
     * The lease the controller holds while it stays idle between sessions (idleTimeoutCheck releases it
     * after 90 s still idle); null when none is held.
     */
    @JvmField var oneShotLease: OneShotLease? = null

    /** Drops the held lease, logging [reason]. */
    fun releaseLease(reason: String) {
        if (oneShotLease == null) return
        oneShotLease = null
        logEvent("lease_released", mapOf("reason" to reason))
    }

    /** The session's speech flags (silence heard; A and B, kept while it listens), which ResetSpeechFlags clears. */
    @JvmField var silenceFlag = false
    @JvmField var resetFlagA = false
    @JvmField var resetFlagB = false

    /** Drops the snapshot's pending edit when session [label] still runs, or always when [force]. */
    fun clearPendingEdit(label: String, force: Boolean) = synchronized(publishLock) {
        val c = snapshot
        if ((!force && label != sessionId) || c.pendingAction == null) return@synchronized
        uiState.value = SessionSnapshot(c.phase, c.partialText, c.audioLevel, c.speechDetected, c.lowVolume, c.outputFormat, c.renderingProfile, c.renderingProfilePinned, c.mode, c.error, c.holdMode, c.debounceMs, c.hasDraft, c.network, c.alignment, c.pendingRetry, null, c.notice, c.canUndo, c.hasCorrection, c.showPreview, c.keepScreenOn, c.translationEnabled, c.isTypesetting, c.isTypeset).keeping(c)
    }

    /** Ends the session [id] without recognizing (a stale id does nothing). */
    fun cancelSession(id: String) {
        if (id == sessionId) cancel()
    }

    /** The user's terms this session's rewrite takes (ResultBuilder: its prompt terms and, through [buildTerms], its lexicon entries). */
    @JvmField var activeSteps: List<app.lexicon.UserTerm> = emptyList()
    /** The acronyms this session's rewrite keeps (with the built-in lexicon on, its terms' among them: VoiceInputController.startPrefetch). */
    @JvmField var acronyms: Set<*> = Acronyms.ACRONYMS

    companion object {
        /** [launchScheduledResult] as Java calls it with its defaults: mask bit 4 no enhanced text, 7 the session's metadata, 8 its history context. */
        @JvmStatic
        fun `launchScheduledResult$default`(owner: VoiceSessionController, rawText: String, outputText: String, inserted: Boolean, copiedFallback: Boolean,
                                            enhancedText: String?, evidence: app.history.dao.HistoryRewriteEvidence, requestKey: String?,
                                            asrMetadata: RewriteAsrMetadata?, context: HistoryWriteContext?, mask: Int): Job? =
            owner.launchScheduledResult(rawText, outputText, inserted, copiedFallback, if (mask and 16 != 0) null else enhancedText, evidence, requestKey,
                if (mask and 128 != 0) owner.asrMetadata else asrMetadata, if (mask and 256 != 0) owner.historyContext else context)

        /**
         * The local recognition of [audio] was not taken: the cloud provider recognizes it (as a WAV,
         * with [promptHint]) and its text is committed with [metadata], for a retry ([retry]) only
         * while that is still current. A failed upload is the session's error.
         */
        @JvmStatic
        suspend fun fallbackToCloud(owner: VoiceSessionController, audio: ByteArray, promptHint: String?, metadata: RewriteAsrMetadata, retry: PendingVoiceRetryAttemptGuard?) {
            owner.cloud.updateSettings(owner.settings)
            val text = try {
                owner.cloud.cloudTransport().transcribe(app.audio.WavEncoder.encodeWav(audio), promptHint, null) as String
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                owner.logEvent("asr_cloud_fallback_failed", mapOf("error" to e.javaClass.simpleName, "fallbackReason" to metadata.fallbackReason))
                owner.showError(mapAsrError(e))
                return
            }
            owner.commitTranscript(text, text, metadata, retry)
        }

        /** A frame's level: its RMS over full scale. */
        private fun level(frame: ByteArray): Double {
            var sum = 0.0
            val n = frame.size / 2
            for (i in 0 until n) {
                val s = ((frame[2 * i].toInt() and 0xff) or (frame[2 * i + 1].toInt() shl 8)).toShort() / 32768.0
                sum += s * s
            }
            return if (n == 0) 0.0 else Math.sqrt(sum / n)
        }

        /**
         * The stitched transcript of [request]'s chunks, once the capture has ended (when
         * [awaitCapture]); null when another session began meanwhile. A failed chunk fails it.
         */
        @JvmStatic
        suspend fun awaitFinalTranscript(presenter: VoiceSessionController, request: AsrChunker, startedAtMs: Long, awaitCapture: Boolean): ChunkedAsrTranscript? {
            val generation = presenter.sessionCounter.get()
            if (awaitCapture) presenter.captureJob?.join()
            val transcript = request.stitchChunks()
            presenter.logEvent("asr_await_done", mapOf("waitMs" to presenter.clock2() - startedAtMs))
            if (presenter.sessionCounter.get() != generation) return null
            // The tail chunk's failure, which its call keeps and answers with no text, fails it as well.
            request.failure?.let { throw it }
            return transcript
        }

        /** Whether a recognized [text] is not to be used (nothing in it). */
        @JvmStatic
        fun gateTranscript(presenter: VoiceSessionController, text: String): Boolean {
            val blank = text.isBlank()
            if (blank) presenter.logEvent("asr_transcript_gated", mapOf("chars" to text.length))
            return blank
        }

        /**
         * [transcript] with the settings' proper nouns (lexicon lines "canonical|alias|...", as
         * TermText.parseLexiconLines reads them) in their canonical spelling, where the correction is on:
         * each alias or differently cased canonical, standing as a whole Latin word, is replaced.
         */
        @JvmStatic
        fun applyProperNounCorrection(presenter: VoiceSessionController, transcript: ChunkedAsrTranscript): ChunkedAsrTranscript {
            val s = presenter.settings
            if (!s.asrProperNounCorrectionEnabled) return transcript
            val terms = app.rewrite.TermText.parseLexiconLines(s.asrProperNounTerms).map { it as app.rewrite.Term }
            if (terms.isEmpty()) return transcript
            fun correct(text: String) = correctProperNouns(text, terms).first
            return ChunkedAsrTranscript(correct(transcript.rawStitchedText), correct(transcript.semanticRewriteText), transcript.seamTrace)
        }

        /** [text] with each alias or differently cased canonical of [terms], standing as a whole Latin word, in its canonical spelling; and how many were replaced. */
        private fun correctProperNouns(text: String, terms: List<app.rewrite.Term>): Pair<String, Int> {
            var replaced = 0
            val corrected = terms.fold(text) { acc, term ->
                (listOf(term.canonical) + term.aliases.map { it as String }).fold(acc) { t, form ->
                    Regex("(?<![A-Za-z])" + Regex.escape(form) + "(?![A-Za-z])", RegexOption.IGNORE_CASE).replace(t) {
                        if (it.value != term.canonical) replaced++
                        term.canonical
                    }
                }
            }
            return corrected to replaced
        }

        /**
         * How a preview's (or the terminal decode's) [text], heard over [durationMs], lands under the local
         * [options]: its proper nouns corrected where that is on (the model applies ITN itself where that is on);
         * a blank text does not pass. [perf] gets the landing's fields (TimerFactory's history writer, or markPerf).
         */
        /** The rewrite trace of [session] under [snapshot]: its prompt strategy, policy and variant (the snapshot's mode) and its providers. */
        @JvmStatic
        fun buildTrace(session: VoiceSessionController, snapshot: SessionSnapshot): RewriteSessionTrace {
            val s = session.settings
            return RewriteSessionTrace(session.resolveStrategy(snapshot).name, s.cleanV3Policy.name, ModelProfile.Compatible.name, snapshot.mode.name,
                s.enhancementMode.name, false, emptyList<Any>(), s.activeAsrProviderId.name, s.activeLlmProviderId.name)
        }

        @JvmStatic
        fun buildPreviewLanding(text: String, durationMs: Long, options: LocalLandingOptions, perf: Function2<String, Map<String, String>, Any?>): VoicePreviewLanding {
            val terms = if (options.properNounEnabled) app.rewrite.TermText.parseLexiconLines(options.properNounTerms).map { it as app.rewrite.Term } else emptyList()
            val (landed, replaced) = correctProperNouns(text, terms)
            val pass = landed.isNotBlank()
            val landing = VoicePreviewLanding(landed, if (pass) "Pass" else "NoCommit", if (pass) null else "EmptyTranscript", options.itnEnabled, replaced, false)
            perf("preview_landing", mapOf("audioMs" to durationMs.toString(), "chars" to landed.length.toString(), "admission" to landing.admissionDecision,
                "itn" to landing.itnApplied.toString(), "properNoun" to replaced.toString()))
            return landing
        }

        /** Whether a failed recognition may succeed later (the network failed): its audio is kept for a retry. */
        @JvmStatic
        fun isRetryableError(error: Throwable): Boolean = error is Exception && ProviderErrors.classify(error) == app.asr2.ProviderErrorKind.Network

        /** The log fields of a failed recognition: its class, kind and the provider's status. */
        @JvmStatic
        fun buildErrorMap(error: Throwable): Map<String, String> = buildMap {
            put("error", error.javaClass.simpleName)
            if (error is Exception) put("kind", ProviderErrors.classify(error).name)
            (error as? app.asr2.ProviderException)?.let { put("status", it.statusCode.toString()) }
        }

        /** The error a failed recognition shows: a timeout, else the provider unreachable, in the provider's words where it answered. */
        @JvmStatic
        fun mapAsrError(error: Throwable): ErrorInfo {
            val timeout = error is kotlinx.coroutines.TimeoutCancellationException || error.cause is java.io.InterruptedIOException || error is java.io.InterruptedIOException
            val friendly = (error as? app.asr2.ProviderException)?.let { ProviderErrors.toUserError("ASR", it) }
            return when {
                friendly != null -> ErrorInfo(if (timeout) "ASR_TIMEOUT" else "PROVIDER_UNREACHABLE", friendly.userMessage, friendly.recoveryHint)
                timeout -> ErrorInfo("ASR_TIMEOUT", "语音识别超时", "请检查网络连接")
                else -> ErrorInfo("PROVIDER_UNREACHABLE", "ASR 服务不可达", "请检查网络连接和 API Key 配置")
            }
        }

        /** A stop-wait tracker's [snapshot] as log fields. */
        @JvmStatic
        fun toDiagnosticsMap(snapshot: TextStyles.Snapshot): Map<String, String> =
            mapOf("waitSessionId" to snapshot.sessionId.toString(), "waitedMs" to snapshot.waitedMs.toString(), "ready" to snapshot.ready.toString())

        /** The phases a session ends in (it goes back to Idle from them). */
        @JvmField
        val finishedStates: Set<SessionPhase> = setOf(SessionPhase.Completed, SessionPhase.CopiedFallback, SessionPhase.AcceptedCurrentDraft, SessionPhase.Error, SessionPhase.Cancelled)

        /** The settled phases a forced layout request (NoteUpdater kind 0's flag) takes as if idle: the finished ones. */
        @JvmField val interruptibleStates: Set<SessionPhase> = finishedStates

        /** The phases of a running session: from listening until its text is inserted. */
        @JvmField
        val activeStates: Set<SessionPhase> = setOf(SessionPhase.Listening, SessionPhase.Stopping, SessionPhase.Transcribing, SessionPhase.Enhancing, SessionPhase.Inserting)

        /** The phases of a session at rest: none runs, or the last one ended. */
        @JvmField
        val idleStates: Set<SessionPhase> = setOf(SessionPhase.Idle) + finishedStates

        /** The retry of the kept dictation [artifact] as the snapshot shows it, sendable now or not ([canRetryNow]). */
        @JvmStatic
        fun toSnapshot(artifact: PendingVoiceArtifact, canRetryNow: Boolean): PendingVoiceRetryUi {
            val m = artifact.metadata
            return PendingVoiceRetryUi(m.lanveVelMode, m.reason, m.capturedBytes, m.durationMs, m.expiresAtMs, canRetryNow)
        }

        /** Replaces [flow]'s value by [update] of it, retrying while another thread changed it meanwhile. */
        @JvmStatic
        fun updateValue(flow: R3.e0_2, update: Function1<Any?, Any?>) {
            while (true) {
                val cur = flow.value
                if (flow.compareAndSet(cur, update(cur))) return
            }
        }

        /** Records [name] with [attrs] on the rewrite's trace [sink] (none: nothing) at [session]'s clock. */
        @JvmStatic
        fun traceEvent(sink: EventSink?, session: VoiceSessionController, name: String, attrs: Map<String, String>) {
            sink?.record(session.audioFormat.nowMs(), name, attrs)
        }

        /** Records [attrs] (a rewrite prompt's metrics) as [session]'s event [name] under the request id [sink]. */
        @JvmStatic
        fun finishSession(sink: Any?, session: VoiceSessionController, name: String, attrs: Map<String, String>) {
            session.logEvent(name, attrs + ("requestId" to sink))
        }

        /**
         * After recognition failed with [type]: the session's audio stays in the pending store
         * (under [type], for a retry later or after a restart). Whether it was kept.
         */
        @JvmStatic
        suspend fun tryOfflineFallback(owner: VoiceSessionController, type: AsrErrorType?): Boolean {
            val writer = owner.artifactResult ?: return false
            owner.artifactResult = null
            owner.logEvent("offline_fallback", mapOf("reason" to type?.name))
            return writer.transcribe(type ?: AsrErrorType.AsrProcessingFailure, owner.startedAt, owner.clock2(), owner.settings.lanveVelMode, null, null, null, null) != null
        }

        /**
         * The lexicon entries the post-processing of a [kind] rewrite in [mode] matches (Postprocessor decides by
         * them which entries take part): each of [session]'s active user terms with its aliases, as a user entry,
         * and the editor's [hints] (lexicon lines "canonical|alias|...", as TermText.parseLexiconLines reads them)
         * as built-in entries.
         */
        @JvmStatic
        fun buildTerms(session: VoiceSessionController, kind: RewriteMode, mode: OutputMode, hints: List<*>?): ArrayList<app.rewrite.LexiconEntry> {
            val entries = ArrayList<app.rewrite.LexiconEntry>()
            for (term in session.activeSteps) {
                entries += app.rewrite.LexiconEntry(term.id, term.canonical, term.aliases, app.rewrite.EntrySource.User, app.rewrite.BoundaryPolicy.Word)
            }
            app.rewrite.TermText.parseLexiconLines(hints ?: emptyList<String>()).forEachIndexed { i, line ->
                val term = line as app.rewrite.Term
                entries += app.rewrite.LexiconEntry("hint-$i", term.canonical, term.aliases, app.rewrite.EntrySource.Builtin, app.rewrite.BoundaryPolicy.Word)
            }
            return entries
        }
    }

    // ---- members the keyboard's key and editor actions (app.ime.ui2) call
    /** The resolver the editor action's layout request goes through (VoiceImeHistory.resolveMode, by setLayoutMode). */
    @JvmField val modeHelper: VoiceImeHistory = VoiceImeHistory.defaultInstance

    /** A commit the keys left waiting; the panel and window-hidden actions drop it. */
    @JvmField var commitPending = false

    /**
     * The keyboard's key layout (letters, numbers or symbols) is put away: the voice panel shows again (the
     * quick panel's voice tab and the full keyboard's back to voice).
     */
    fun clearLetterMode() = synchronized(publishLock) {
        uiState.value = SessionSnapshot.copy(snapshot, null, null, 0.0, false, false, null, null, false, null, null, false, 0L, false, null, null, null, null, null,
            false, false, false, false, false, false, false, 33538047).keeping(snapshot)
    }

    /**
     * The keyboard's voice panel is shown: while the session stays idle the controller holds a fresh lease,
     * which idleTimeoutCheck releases after 90 s still idle (a newer lease leaves it be).
     */
    fun refreshLeaseState() {
        if (snapshot.phase !in idleStates) return
        val lease = OneShotLease()
        oneShotLease = lease
        scope.launch { idleTimeoutCheck(this@VoiceSessionController, lease) }
    }

    /** A field of no known character set gets the letter keys after an error (else the keyboard keeps its own). */
    @JvmField var lettersByDefault = false

    /** The text a correction last replaced, which the panel's copy action puts on the clipboard (the snapshot's hasCorrection). */
    @JvmField var lastCorrectedText: String? = null

    /** The field the post-layout re-recognition typesets (the snapshot's isTypesetting) and its job. */
    @JvmField var pendingRequest2: PostLayoutTarget? = null
    @JvmField var postLayoutJob: O3.e0_2? = null

    /** True while a rewrite is being rolled back in the field. */
    @JvmField var rollingBack = false

    /** The bound editor's identity as VoiceInputController reads it (null while none is bound), and its connection. */
    @JvmField var bindingSource: () -> EditorIdentity? = { null }
    /** Sends the kept audio again into the bound editor (the keyboard's controller: VoiceInputController.resumePendingRetry). */
    @JvmField var resumeRetry: () -> Unit = {}
    @JvmField var inputConnection: com.prirofen.android.ime.connection.InputConnectionHolder? = null

    /** The editor the keyboard is bound to now, or null. */
    fun createBinding(): EditorIdentity? = bindingSource()

    /** Whether [target] was taken from the editor that is still bound. */
    fun isSameTarget(target: PostLayoutTarget): Boolean = target.editorIdentity == createBinding()

    // ---- members the voice key's handlers (app.ime.ui2.VoiceActionHandler) call
    /** Whether the editor's scene is classified for the prompt clean-up (the settings' scene prompt). */
    @JvmField val sceneDetection = app.settings.EnabledState { settings.cleanR1ScenePromptEnabled }

    /** The prompt strategy a session under [snapshot] rewrites with: its pinned profile, else the settings'. */
    fun resolveStrategy(snapshot: SessionSnapshot): RenderingProfile =
        if (snapshot.renderingProfilePinned) snapshot.renderingProfile else settings.rewritePromptStrategy

    /** The press that started the pending session and its start's stages (SessionStartJob fills them in). */
    @JvmField var startTiming: VoiceStartTiming? = null

    /**
     * The mic key went down ([micDown]; [requestAtMs] on the [audioFormat] clock): a new session's id is
     * reserved for its start job (asr.SessionStartJob), or null while a session listens or works.
     */
    fun beginSession(requestAtMs: Long, micDown: MicDownTiming): String? {
        val cur = snapshot
        if (cur.phase == SessionPhase.Listening || cur.isBusy) return null
        // A kept dictation ("语音已保存，点按重试"): the press sends it again instead of starting a session.
        if (cur.pendingRetry != null) return null.also { resumeRetry() }
        val id = UUID.randomUUID().toString()
        sessionId = id
        sessionCounter.incrementAndGet()
        startTiming = VoiceStartTiming(id, requestAtMs, micDown)
        return id
    }

    /** The running session is held ([hold]: it stops when released) or tapped (it stops on silence or the next tap). */
    fun setHoldMode(hold: Boolean) = synchronized(publishLock) {
        uiState.value = SessionSnapshot.copy(snapshot, null, null, 0.0, false, false, null, null, false, null, null, hold, 0L, false, null, null, null, null, null,
            false, false, false, false, false, false, false, 33553407)
    }

    /** Whether the session listens with no stop under way (the voice key may switch its mode then). */
    fun isListeningIdle(): Boolean = snapshot.phase == SessionPhase.Listening && !stopping

    /** The running session goes on in [mode]. */
    fun applyMode(mode: SessionMode) = synchronized(publishLock) {
        uiState.value = SessionSnapshot.copy(snapshot, null, null, 0.0, false, false, null, null, false, mode, null, false, 0L, false, null, null, null, null, null,
            false, false, false, false, false, false, false, 33554175)
        logEvent("session_mode", mapOf("mode" to mode.name))
    }

    /**
     * The live draft of a listening session whose draft is on ([buildResult]): the audio so far is
     * recognized and shown as its partial text (a running update is replaced).
     */
    fun launchDraftUpdate() {
        enhancedOutput?.cancel()
        enhancedOutput = null
        val id = sessionId ?: return
        if (!buildResult) return
        enhancedOutput = scope.launch {
            val pcm = synchronized(audioBuffer) { audioBuffer.toByteArray() }
            if (pcm.isEmpty()) return@launch
            val draft = try {
                recognize(pcm)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logEvent("draft_failed", mapOf("kind" to ProviderErrors.classify(e).name))
                return@launch
            }
            synchronized(publishLock) {
                if (sessionId == id && snapshot.phase == SessionPhase.Listening) uiState.value = snapshot.copy(partialText = draft)
            }
        }
    }

    // ---- members the keyboard's typeset, undo and copy actions (app.ime.ui2.ImeActionSupplier) call
    /** The text the last typeset replaced, which the undo action puts back. */
    @JvmField val deviceCapture = RewriteRollbackStore()

    /** The system clipboard the copy action writes to (the input method service hands it on). */
    @JvmField var clipboard = ClipboardAccess(null)

    /** A running typeset is dropped (its job cancelled, its field forgotten). */
    fun resetSession() {
        postLayoutJob?.cancel()
        postLayoutJob = null
        pendingRequest2 = null
    }

    /** The snapshot's pending edit is dropped (a new typeset starts from the field as it is). */
    fun clearPendingRequest() = clearPendingEdit("", true)

    /** The snapshot shows whether a typeset runs and whether its replaced text can be put back. */
    fun updateSelectionState() = synchronized(publishLock) {
        uiState.value = SessionSnapshot.copy(snapshot, null, null, 0.0, false, false, null, null, false, null, null, false, 0L, false, null, null, null, null, null,
            deviceCapture.captureState(), false, false, false, false, pendingRequest2 != null, false, 24903679)
    }

    /** The typeset of [field] for [target] (PostLayoutReRecognitionJob): its text laid out by the re-layout request replaces the field's while nothing changed. */
    internal suspend fun typeset(field: TextSnapshot, target: PostLayoutTarget) {
        // The re-layout request (postLayoutRequest) through the settings' LLM; nothing is laid out without one, or when it fails.
        val laidOut = try {
            cloud.updateSettings(settings)
            if (cloud.isGateEnabled(settings)) app.asr2.postLayoutRequest(field.text, cloud.prepareRewriteService()) else ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logEvent("post_layout_failed", mapOf("kind" to ProviderErrors.classify(e).name))
            ""
        }
        synchronized(lock) {
            if (pendingRequest2 !== target) return
            pendingRequest2 = null
            postLayoutJob = null
            val holder = inputConnection
            val identity = target.editorIdentity
            val replaced = laidOut.isNotBlank() && laidOut != field.text && isSameTarget(target) && holder != null &&
                holder.getSnapshot()?.text == field.text && RewriteRollbackStore.replaceText(holder, field.text, laidOut)
            if (replaced) deviceCapture.record(identity, field.text, laidOut)
            logEvent("post_layout", mapOf("replaced" to replaced, "chars" to laidOut.length))
            synchronized(publishLock) {
                uiState.value = SessionSnapshot.copy(snapshot, null, null, 0.0, false, false, null, null, false, null, null, false, 0L, false, null, null, null, null, null,
                    deviceCapture.captureState(), false, false, false, false, false, replaced, 8126463)
            }
        }
    }

    /** The session's input was lost ([reason]): it ends without its text. */
    fun handleInputLost(reason: String) {
        logEvent("input_lost", mapOf("reason" to reason))
        cancel()
    }

    // ---- members the keyboard's voice key references by name (app.quicknote2.ImeContentLambda)
    /**
     * The voice key's enhancement toggle: the session's output mode (the settings it runs under, not the
     * stored ones) goes to the next one (Verbatim, Tidy, Clean, then Verbatim again) and the snapshot shows it.
     */
    fun cycleEnhancementModeForSession() = synchronized(publishLock) {
        val modes = OutputMode.values()
        val next = modes[(settings.enhancementMode.ordinal + 1) % modes.size]
        settings = AppSettings.copy(
            settings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, next, null,
            null, false, false, false, false, false, false, false, null, false, false, false, false, false, null,
            false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false,
            false, false, null, 0L, 0L, false, false, null, null, false, null, 0x4000.inv(), -1)
        uiState.value = snapshot.copy().also { it.enhancementMode = next }
        logEvent("enhancement_mode", mapOf("mode" to next.name))
    }

    /**
     * The press that started session [id] at once ended as a tap: the session goes on in tap mode (it stops
     * on silence or the next tap), as a tap on the buffering session does (SessionFollowUpJob).
     */
    fun completeImmediateMicTapGesture(id: String) = synchronized(lock) {
        if (id != sessionId || !bufferingEnabled) return@synchronized
        bufferingEnabled = false
        finalized = false
        finalizedPending = false
        setHoldMode(false)
        scheduleAutoStop()
    }

    /**
     * The voice key's accept swipe: the live draft of listening session [id] is taken as its text. Recording
     * stops, the audio is not recognized again, and the draft, rewritten as a stopped session's text is, ends
     * the session (Completed). False, with nothing changed, while [id] does not listen or has no draft.
     */
    fun acceptCurrentDraft(id: String): Boolean {
        val draft = synchronized(publishLock) {
            if (id != sessionId || snapshot.phase != SessionPhase.Listening || stopping) null else snapshot.partialText
        }
        if (draft.isNullOrBlank()) return false
        stopping = true
        bufferingEnabled = false
        finalized = false
        finalizedPending = false
        enhancedOutput?.cancel()
        enhancedOutput = null
        finishStep?.cancel()
        artifactStore?.close()
        if (asrClient != null) terminal.discardSession(id)
        asrEngine.currentSession?.let(asrEngine::stopSession)
        captureJob?.cancel()
        artifactResult?.transcribe(null, startedAt, clock2(), settings.lanveVelMode, null, null, null, null)
        artifactResult = null
        recognizedText = draft
        logEvent("draft_accepted", mapOf("chars" to draft.length))
        publish(SessionPhase.Transcribing, null, null, 0.0, snapshot.holdMode)
        val finish: suspend CoroutineScope.() -> Unit = {
            val rewritten = rewrite(draft, id)
            if (sessionId == id) publish(SessionPhase.Completed, rewritten, null, 0.0, snapshot.holdMode)
        }
        @Suppress("UNCHECKED_CAST")
        activeJob = O3.w_2.u(scope, null, null, finish as Function2<Any?, Any?, Any?>, 3)
        return true
    }
}

/** The system clipboard ([manager], an android ClipboardManager; null: none). */
class ClipboardAccess(@JvmField val manager: Any?)

/** The reading of a clock that gives ms (a session's clock2 or audioFormat). */
internal fun Function0<*>.nowMs(): Long = invoke() as Long

/** Log fields given as key, value, key, value ... */
internal fun baseMeta(vararg keyValues: String): Map<String, String> =
    keyValues.toList().chunked(2).associate { it[0] to it[1] }

/** The snapshot with [phase], [error] and [partialText] replaced. */
internal fun SessionSnapshot.copy(phase: SessionPhase = this.phase, error: ErrorInfo? = this.error, partialText: String? = this.partialText) =
    SessionSnapshot(phase, partialText, audioLevel, speechDetected, lowVolume, outputFormat, renderingProfile, renderingProfilePinned, mode, error, holdMode, debounceMs, hasDraft, network, alignment, pendingRetry, pendingAction, notice, canUndo, hasCorrection, showPreview, keepScreenOn, translationEnabled, isTypesetting, isTypeset).keeping(this)
