/*
 * Finishes a voice session after recording stops. It waits up to 25 seconds for the cloud
 * recognizer's final transcript, then reports an error, falls back to the on-device model, or
 * passes the corrected text on for rewriting. The outcome of the wait is read from two Ref holders
 * handed to StopWaitAction. All reporting goes through the shared VoiceSessionController, whose
 * activeJob and sessionId decide whether this job may still change it.
 */
package app.asr

import app.asr2.FailureReason
import app.asr2.HttpStatusClass
import app.asr2.ProviderFailureException
import app.asr2.RewriteAsrMetadata
import app.correction.ProperNounCorrector
import app.settings.AsrMode
import app.asr.ErrorInfo
import app.text2.InputMode
import app.asr.SessionPhase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

/**
 * owner is compared by identity with session.activeJob before the state reset, and sessionId with
 * the controller's current id before a missing result is reported.
 */
class AsrStopWaitJob(
    private val session: VoiceSessionController,
    private val callback: EventSink?,
    private val route: PolishBackend,
    private val owner: O3.m_2,
    private val sessionId: String,
    private val guard: PendingVoiceRetryAttemptGuard?,
    private val handle: O3.n0_2
) {
    suspend fun run() {
        val startMs = session.clock2()
        callback?.record(session.audioFormat(), "asr_message_stop_wait_started", emptyMap())
        callback?.record(session.audioFormat(), "asr_await_start", mapOf("route" to route.promptKey))
        // These holders are shared with StopWaitAction so its outcome outlives the timeout block:
        // transcriptRef supplies the text and completed later gates the local fallback.
        val transcriptRef = Ref.ObjectRef<String?>()
        val completed = Ref.BooleanRef()
        var finishError: ProviderFailureException? = null
        var hasResult = false
        try {
            val result = withTimeout(
                25_000L,
                StopWaitAction(handle, session, sessionId, completed, callback, owner, transcriptRef, null)
            )
            // Only a literal true counts as a result; anything else falls through to the
            // missing-result branch below.
            hasResult = result == true
        } catch (error: TimeoutCancellationException) {
            // TimeoutCancellationException is itself a CancellationException, so it must be caught
            // before the generic clause. ensureActive rethrows when the surrounding coroutine was
            // cancelled, so only this job's own 25-second limit is reported as a timeout.
            currentCoroutineContext().ensureActive()
            callback?.record(session.audioFormat(), "asr_message_failed", mapOf("failure" to "Timeout"))
            session.failWithRetainedAudio(
                AsrErrorType.AsrStopWaitTimeout,
                ErrorInfo("ASR_TIMEOUT", "语音识别超时", "请检查网络连接")
            )
            return
        } catch (error: CancellationException) {
            // Every other cancellation is rethrown so the Exception clause below never swallows
            // it.
            throw error
        } catch (error: Exception) {
            // Transport failures without an HTTP status are handled like a missing result below.
            if (error is ProviderFailureException &&
                (error.failure == FailureReason.NetworkIo ||
                    error.failure == FailureReason.HandshakeTimeout ||
                    error.failure == FailureReason.TransportTimeout) &&
                error.httpStatus == HttpStatusClass.None
            ) {
                // The error is kept, not reported, so the finally block runs first and the
                // missing-result logic picks the error type.
                finishError = error
            } else {
                callback?.record(session.audioFormat(), "asr_message_failed", mapOf("failure" to "Other"))
                // Realtime errors use showRealtimeError only during live dictation; file
                // transcription uses the general error display.
                if (route == PolishBackend.OpenAiRealtime) {
                    val info = session.realtimeErrorInfo(error)
                    if (session.isFileTranscription()) {
                        session.showError(info)
                    } else {
                        session.showRealtimeError(info)
                    }
                } else {
                    session.showError(session.providerErrorInfo(error))
                }
                return
            }
        } finally {
            // This runs on every exit, including the timeout and error returns. If a newer job has
            // replaced owner, its state is left untouched.
            if (session.activeJob === owner) {
                session.resetState()
            }
        }
        // Checks cancellation again after the reset, so a job cancelled after withTimeout returned
        // does not go on to report or commit.
        currentCoroutineContext().ensureActive()
        if (!hasResult) {
            // A changed session id means a later session owns the controller, so this stale
            // outcome is dropped with no message.
            if (session.sessionId != sessionId) {
                return
            }
            val failure = finishError
            if (route == PolishBackend.OpenAiRealtime && !session.isFileTranscription()) {
                val info = if (failure != null) {
                    session.realtimeErrorInfo(failure)
                } else {
                    ErrorInfo("ASR_TIMEOUT", "语音识别超时", "请检查网络连接")
                }
                session.showRealtimeError(info)
                return
            }
            // Only NetworkIo counts as a network failure. For example, a HandshakeTimeout with no
            // HTTP status becomes AsrStopWaitTimeout, exactly like no result at all.
            val networkFailure = if (failure != null && failure.failure == FailureReason.NetworkIo) failure else null
            val errorType = if (networkFailure == null) {
                AsrErrorType.AsrStopWaitTimeout
            } else {
                AsrErrorType.AsrNetworkFailure
            }
            // The Timeout failure event is logged only when nothing was thrown; a kept transport
            // error logs no failure event at this point.
            if (failure == null) {
                callback?.record(session.audioFormat(), "asr_message_failed", mapOf("failure" to "Timeout"))
            }
            // Cloud-only sessions without a retry guard fall back to the on-device model when it is ready.
            if (completed.element && guard == null &&
                session.uiState.value.phase == SessionPhase.Transcribing &&
                session.uiState.value.mode == InputMode.Normal &&
                session.settings.asrMode == AsrMode.CloudOnly
            ) {
                // If the local model is not ready, control falls through to the error report
                // below.
                if (session.localModel.isReady) {
                    session.startLocalFallback(session.settings)
                    // onFallbackStarted fires only when startLocalFallback left no local
                    // recognizer in place.
                    if (session.localRecognizer == null) {
                        session.callback?.onFallbackStarted()
                    }
                    session.recordFallback(session.clock2(), errorType)
                    val eventName = if (networkFailure == null) {
                        "asr_hard_timeout_local"
                    } else {
                        "asr_message_network_failure_local"
                    }
                    session.logEvent(
                        eventName,
                        mapOf("modelId" to session.settings.localModelId, "budgetMs" to "5000")
                    )
                    session.runLocalFallback(errorType)
                    return
                }
            }
            if (networkFailure != null) {
                session.showError(session.providerErrorInfo(networkFailure))
            } else {
                session.failWithRetainedAudio(
                    AsrErrorType.AsrStopWaitTimeout,
                    ErrorInfo("ASR_TIMEOUT", "语音识别超时", "请检查网络连接")
                )
            }
            return
        }
        val text = transcriptRef.element
        if (text == null) {
            session.handleNoTranscript(true)
            return
        }
        // Elapsed milliseconds since run began, clamped at zero so a clock stepping backward never
        // gives a negative latency. The value is reused as latencyMs in the rewrite metadata.
        session.commitPending = (session.clock2() - startMs).coerceAtLeast(0L)
        // A true result rejects the text. A blank realtime file transcript gets its own message;
        // every other rejection goes to handleNoTranscript, flagged with whether the text was
        // blank.
        if (session.gateTranscript(text)) {
            if (route == PolishBackend.OpenAiRealtime && text.isBlank() && session.isFileTranscription()) {
                session.showError(ErrorInfo("NO_TRANSCRIPT", "OpenAI 未返回听写结果", "请重试文件听写。"))
            } else {
                session.handleNoTranscript(text.isBlank())
            }
            return
        }
        session.callback?.onTranscript(text)
        session.transcriptSink?.let { sink ->
            (sink as TranscriptBuffer).append(text)
        }
        session.logEvent(
            "asr_transcript_ready",
            mapOf("transcriptChars" to text.length.toString(), "route" to route.promptKey)
        )
        if (route == PolishBackend.OpenAiRealtime) {
            // If awaitPhase returns false for this session and Transcribing, the job stops before
            // correction or rewriting.
            if (!session.awaitPhase(sessionId, SessionPhase.Transcribing)) {
                return
            }
        }
        // Proper-noun correction runs before rewriting, and its attributes are logged under the
        // point cloud_transcript.
        val correction = ProperNounCorrector.correct(session.settings, text)
        session.logEvent(
            "asr_proper_noun_correction",
            correction.attributes + mapOf("point" to "cloud_transcript")
        )
        val metadata = RewriteAsrMetadata(
            source = "cloud_asr",
            provider = route.providerName,
            language = session.asrLanguage(),
            latencyMs = session.commitPending
        )
        // The session is ended as processed only when callWithDefaults returns true.
        if (session.callWithDefaults(correction.text, metadata = metadata, guard = guard)) {
            session.endSession("processed", null, true)
        }
    }
}
