/*
 * Waits for the final cloud transcript of a chunked capture and routes the outcome into the
 * session controller. When gateTranscript returns false, the transcript gets proper-noun
 * correction, optional long-audio metadata and a commit. When it returns true, the code falls
 * through to the no-transcript handler once streaming finishes. Retryable failures try offline
 * fallback before keeping the audio for retry, while others report a save failure.
 */
package app.asr

import app.asr2.RewriteAsrMetadata
import app.asr.ErrorInfo
import app.asr.AsrChunker as ReplayCache
import app.asr.AsrErrorType as FailureKind
import app.asr.SessionLog as Analytics
import app.asr.VoiceSessionController as AppStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

private suspend fun CoroutineScope.awaitAsr(
    sessionRef: AppStore,
    request: ReplayCache,
) {
    // One start time serves as the await baseline and as the origin of the elapsed stats snapshot
    // logged on arrival.
    val startTimeMs = sessionRef.clock2.nowMs()
    sessionRef.logEvent("asr_await_start", mapOf("chunkCount" to request.nextIndex.toString()))
    // runCatching also traps cancellation, so onFailure rethrows it to keep the coroutine
    // cancellable. A null transcript ends the await with no logging or state change.
    runCatching { AppStore.awaitFinalTranscript(sessionRef, request, startTimeMs, true) }.fold(
        onSuccess = { transcript ->
            if (transcript == null) return
            val transcriptText = transcript.rawStitchedText
            sessionRef.captureController?.onCloudTranscript(transcriptText)
            (sessionRef.asrClient as TerminalDecoder?)?.onCloudReady(transcriptText)
            sessionRef.logEvent(
                "asr_transcript_ready",
                mapOf(
                    "transcriptChars" to transcriptText.length.toString(),
                    "transcriptLines" to (transcriptText.count { it == '\n' } + 1).toString(),
                    "semanticTranscriptChars" to transcript.semanticRewriteText.length.toString(),
                ) + transcript.seamTrace.toAttributes() +
                    request.buildSnapshot(sessionRef.clock2.nowMs(), startTimeMs).toStatsMap(),
            )
            if (!AppStore.gateTranscript(sessionRef, transcriptText)) {
                val finalTranscript = AppStore.applyProperNounCorrection(sessionRef, transcript)
                // Metadata exists only when an ASR profile is set and long audio prefers cloud,
                // otherwise null is committed. Duration is capturedBytes scaled at 32,000 bytes
                // per second, so 64,000 bytes gives 2,000 ms.
                val rewriteAsrMetadata =
                    sessionRef.asrProfile?.takeIf { sessionRef.preferCloudForLongAudio }?.let {
                        RewriteAsrMetadata(
                            "cloud_asr",
                            it.model.version,
                            "FallbackToCloudAsr",
                            "LongAudioCloudPreferred",
                            0,
                            0,
                            sessionRef.capturedBytes * 1_000L / 32_000L,
                            null,
                            "long_audio_cloud_preferred",
                        )
                    }
                // The session is force-reset to processed only when the commit reports success.
                if (sessionRef.commitTranscript(finalTranscript.rawStitchedText, finalTranscript.semanticRewriteText, rewriteAsrMetadata, null)) {
                    sessionRef.reset("processed", null, force = true)
                }
                return
            }
            val activeEpochAfterAwait = sessionRef.sessionCounter.get()
            sessionRef.captureController?.awaitStreamingFinish()
            currentCoroutineContext().ensureActive()
            if (sessionRef.sessionCounter.get() == activeEpochAfterAwait && sessionRef.snapshot.phase in AppStore.activeStates) {
                sessionRef.handleNoTranscript(speak = true)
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
                // Offline fallback takes priority, and the audio is kept for a manual network
                // retry only when fallback is not taken.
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
                // Non-retryable errors log just the exception class name and surface a save
                // failure.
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
