/*
 * Runs the step after a cloud ASR attempt fails or times out, on the controller's scope. It loads
 * the local engine on the IO dispatcher, then checks that the session is still current before it
 * changes any state. With an engine, it saves the captured audio as an artifact, clears the buffer
 * and starts local transcription as a separate job. Without one, it offers a retry with the saved
 * recording. At the hard limit it first tries an offline fallback.
 */
package app.asr

import app.lexicon.TermCorrectionMapper
import app.lanvibex.PromptParser
import app.asr.ErrorInfo
import app.session.SessionEvent
import app.asr.SessionPhase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun VoiceSessionController.finishAsr(
    sessionId: String,
    expectedPhase: SessionPhase,
    hardLimitFinal: Boolean,
    failureType: AsrErrorType,
    eventPrefix: String,
): Job =
    coroutineScope.launch {
        val engineResult =
            runCatching { withContext(ioDispatcher) { loadLanveVelEngine() } }
        currentCoroutineContext().ensureActive()
        // Loading the engine can take time. A different session, a changed phase or a passed hard
        // limit makes the result stale, so the job ends without touching state.
        if (activeSessionId != sessionId || uiState.value.phase != expectedPhase || isHardLimitTimeout()) {
            return@launch
        }
        val lanveVelEngine =
            engineResult.getOrElse {
                // runCatching also catches cancellation, which must be rethrown rather than logged
                // as an unavailable engine. Other failures are logged by class name and leave the
                // engine null, which leads to the retry path.
                if (it is CancellationException) throw it
                logEvent("${eventPrefix}_local_unavailable", mapOf("error" to it::class.java.simpleName))
                null
            }
        if (lanveVelEngine != null) {
            lastAsrError = asrErrorFor(failureType)
            val savedArtifact = saveArtifactAndIdle(failureType)
            // No artifact came back, so the session resets with a reason code chosen by
            // failureType. The matching error is shown with its hint replaced by a note that local
            // storage failed.
            if (savedArtifact == null) {
                resetToIdle(
                    when (failureType) {
                        AsrErrorType.NetworkUnavailable -> "offline_artifact_unavailable"
                        AsrErrorType.AsrNetworkFailure -> "message_network_failure_artifact_unavailable"
                        else -> "hard_timeout_local_artifact_unavailable"
                    },
                    sessionId,
                    true,
                )
                val error =
                    when (failureType) {
                        AsrErrorType.NetworkUnavailable -> ErrorInfo(
                            "NETWORK_UNAVAILABLE",
                            "网络不可用",
                            "请检查手机网络设置",
                        )
                        AsrErrorType.AsrNetworkFailure -> ErrorInfo(
                            "PROVIDER_UNREACHABLE",
                            "ASR 服务不可达",
                            "请检查网络连接和 API Key 配置",
                        )
                        else -> ErrorInfo("ASR_TIMEOUT", "语音识别超时", "请检查网络连接")
                    }
                showError(error.copy(hint = "本地语音暂存失败，请重新录音。"))
                return@launch
            }
            // remainingMs is the time left until hardLimitDeadlineMs, clamped at zero. For
            // example, a deadline of 5000 with now at 4200 gives 800. With no deadline it is 0.
            logEvent(
                "${eventPrefix}_artifact_ready",
                mapOf(
                    "capturedBytes" to savedArtifact.pcm.size.toString(),
                    "remainingMs" to ((hardLimitDeadlineMs ?: nowMs()) - nowMs()).coerceAtLeast(0L).toString(),
                ),
            )
            // Saving and logging took time, so the hard limit is checked again before the buffer
            // is cleared.
            if (isHardLimitTimeout()) {
                return@launch
            }

            audioBuffer.reset()
            // For a hard-limit final, the state machine must accept ReceiveAsrFinalText. If
            // sendEvent refuses it, local transcription never starts.
            if (hardLimitFinal && !sendEvent(SessionEvent.ReceiveAsrFinalText)) {
                return@launch
            }
            activeLanveVelEngine = lanveVelEngine
            // The realtime provider has to reach the transcribing phase before local transcription starts.
            if (transcriptionProvider == TranscriptionProvider.OpenAiRealtime) {
                if (!switchPhase(sessionId, SessionPhase.Transcribing)) {
                    return@launch
                }
            }
            val savedPcm = savedArtifact.pcm
            val promptResult =
                PromptParser.parse(
                    TermCorrectionMapper.buildPrompt(vocabulary),
                )
            // Transcription runs as a sibling job on coroutineScope, so this job returns at once.
            // localTranscriptionJob keeps the handle.
            localTranscriptionJob = coroutineScope.launch {
                transcribeLocalAudio(lanveVelEngine, savedPcm, promptResult)
            }
            return@launch
        }
        // No local engine and no hard limit: the artifact is kept and a retry is offered. The hint
        // differs between a network failure and a wait that timed out.
        if (!hardLimitFinal) {
            if (failureType == AsrErrorType.AsrNetworkFailure) {
                retryWithArtifact(
                    failureType,
                    ErrorInfo(
                        "PROVIDER_UNREACHABLE",
                        "本次语音已保存",
                        "点击麦克风重试或点击取消放弃。",
                    ),
                )
            } else {
                retryWithArtifact(
                    failureType,
                    ErrorInfo(
                        "ASR_TIMEOUT",
                        "本次语音已保存",
                        "转写等待超时，点击麦克风重试。",
                    ),
                )
            }
        } else {
            val offlineSaved = tryOfflineFallback(failureType)
            // A retry is offered only if the offline fallback saved nothing and the phase is still
            // Stopping.
            if (!offlineSaved && uiState.value.phase == SessionPhase.Stopping) {
                retryWithArtifact(
                    failureType,
                    ErrorInfo(
                        "NETWORK_UNAVAILABLE",
                        "本次语音已保存",
                        "网络恢复后点击麦克风重试。",
                    ),
                )
            }
        }
    }
