package app.asr

import app.asr2.RewriteAsrMetadata
import app.asr.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

private suspend fun CoroutineScope.awaitAsr(
    sessionRef: AppStore,
    request: ReplayCache,
) {
    val startTimeMs = sessionRef.clock2.nowMs()
    sessionRef.logEvent("asr_await_start", mapOf("chunkCount" to request.chunkCount.toString()))
    // runCatching also catches cancellation, which is why onFailure rethrows it.
    runCatching { AppStore.awaitFinalTranscript(sessionRef, request, startTimeMs, true) }.fold(
        onSuccess = { transcript ->
            if (transcript == null) return
            val transcriptText = transcript.rawStitchedText
            sessionRef.captureController?.onCloudTranscript(transcriptText)
            sessionRef.asrClient?.onCloudReady(transcriptText)
            sessionRef.logEvent(
                "asr_transcript_ready",
                mapOf(
                    "transcriptChars" to transcriptText.length.toString(),
                    "transcriptLines" to (transcriptText.count { it == '\n' } + 1).toString(),
                    "semanticTranscriptChars" to transcript.semanticRewriteText.length.toString(),
                ) + transcript.seamTrace.toLogFields() +
                    request.buildSnapshot(sessionRef.clock2.nowMs(), startTimeMs).toTimingFields(),
            )
            if (!AppStore.gateTranscript(sessionRef, transcriptText)) {
                val finalTranscript = AppStore.applyProperNounCorrection(sessionRef, transcript)
                // Metadata exists only when a profile is set and preferCloudForLongAudio is true;
                // otherwise null is passed.
                val rewriteAsrMetadata =
                    sessionRef.asrProfile?.takeIf { sessionRef.preferCloudForLongAudio }?.let {
                        RewriteAsrMetadata(
                            mode = "cloud_asr",
                            modelVersion = it.model.version,
                            fallbackDecision = "FallbackToCloudAsr",
                            fallbackReason = "LongAudioCloudPreferred",
                            recordedMs = sessionRef.capturedBytes * 1_000L / 32_000L,
                            errorCode = "long_audio_cloud_preferred",
                        )
                    }
                if (AppStore.callWithDefaults(sessionRef, finalTranscript.rawStitchedText, finalTranscript.semanticRewriteText, rewriteAsrMetadata)) {
                    // The session is reset only when the call reports success.
                    sessionRef.reset("processed", null, force = true)
                }
                // This return keeps the no-transcript handling below from running after a
                // processed transcript.
                return
            }
            val activeEpochAfterAwait = sessionRef.sessionEpoch
            sessionRef.captureController?.awaitStreamingFinish()
            currentCoroutineContext().ensureActive()
            if (sessionRef.sessionEpoch == activeEpochAfterAwait && sessionRef.uiState.value.phase in AppStore.activeStates) {
                sessionRef.handleNoTranscript(force = true)
            }
        },
        onFailure = { throwable ->
            if (throwable is CancellationException) throw throwable
            Analytics.logSessionError(
                "asr_pipeline_failed",
                Analytics.statusCodeTags(throwable),
                Analytics.errorCategoryTags(throwable),
            )
            if (AppStore.isRetryableError(throwable)) {
                val errorMap = AppStore.buildErrorMap(throwable)
                sessionRef.logEvent("asr_request_failed_network", errorMap)
                // A retry with the saved artifact happens only when the offline fallback was not
                // taken.
                if (!AppStore.tryOfflineFallback(sessionRef, FailureKind.AsrNetworkFailure)) {
                    sessionRef.retryWithArtifact(
                        FailureKind.AsrNetworkFailure,
                        ErrorInfo.withDetails(
                            AppStore.mapAsrError(throwable),
                            "本次语音已保存",
                            "网络恢复后点击麦克风重试。",
                            1,
                        ),
                    )
                }
            } else {
                val errorName = throwable.javaClass.simpleName
                sessionRef.logEvent(
                    "asr_await_failed",
                    mapOf("error" to errorName),
                )
                sessionRef.reportSaveFailure(AppStore.mapAsrError(throwable))
            }
        },
    )
}
