/*
 * Runs one speech-recognition pass for a voice session: it optionally confirms that a retry owner
 * is still active, then awaits the final transcript from the chunked request and either commits
 * the transcript or routes the failure. Failures split three ways: cancellation is rethrown,
 * retryable errors are kept for a later retry with a user-facing message, and all others are
 * reported as save failures. A transcript is logged, checked by gateTranscript, corrected for
 * proper nouns and committed, and a commit that reports a processed retry resets the session.
 */
package app.asr

import app.asr2.RewriteAsrMetadata
import app.asr.ErrorInfo
import app.asr.SessionLog as Analytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class AsrPipelineCoroutine(
    private val ownerToken: PendingVoiceRetryAttemptGuard?,
    private val presenter: VoiceSessionController,
    private val request: AsrChunker,
    private val voiceOptions: RewriteAsrMetadata,
) {
    suspend fun CoroutineScope.invoke() {
        val startedSequence = ownerToken
        // With a token present, each false answer from submitRequest ends the pass silently,
        // before anything is logged or awaited. A null token skips both checks.
        if (startedSequence != null) {
            val activeBeforeDecode = presenter.submitRequest(startedSequence)
            if (!activeBeforeDecode) {
                return
            }

            val activeAfterDecode = presenter.submitRequest(startedSequence)
            if (!activeAfterDecode) {
                return
            }
        }

        // This start time is reused as waitedAfterMs in the snapshot stats, so the waiting time is
        // measured from here.
        val startedAtMs = presenter.clock2()
        presenter.logEvent(
            "asr_await_start",
            mapOf(
                "chunkCount" to request.nextIndex.toString(),
            ),
        )

        runCatching {
            VoiceSessionController.awaitFinalTranscript(presenter, request, startedAtMs, false)
        }.onFailure { error ->
            if (error is CancellationException) {
                // runCatching also captures cancellation, so rethrowing it keeps coroutine
                // cancellation propagating instead of reporting it as a failure.
                throw error
            }

            Analytics.logSessionError(
                "asr_pipeline_failed",
                Analytics.errorCategoryTags(error),
                Analytics.statusCodeTags(error),
            )

            if (VoiceSessionController.isRetryableError(error)) {
                presenter.logEvent("asr_request_failed_network", VoiceSessionController.buildErrorMap(error))
                presenter.retryWithArtifact(
                    AsrErrorType.AsrNetworkFailure,
                    ErrorInfo.withDetails(
                        VoiceSessionController.mapAsrError(error),
                        "本次语音已保存",
                        "网络恢复后点击麦克风重试。",
                        1,
                    ),
                )
                // Returning here keeps a retryable error from also reaching reportSaveFailure
                // below.
                return
            }

            presenter.logEvent(
                "asr_await_failed",
                mapOf("error" to error::class.java.simpleName),
            )
            presenter.reportSaveFailure(VoiceSessionController.mapAsrError(error))
        }.onSuccess { transcript ->
            if (transcript == null) {
                // A null transcript ends the pass without logging, gating or committing anything.
                return
            }

            val rawTranscriptText = transcript.rawStitchedText
            // transcriptLines is the newline count plus one, so "a\nb" gives 2 and empty text
            // gives 1.
            presenter.logEvent(
                "asr_transcript_ready",
                mapOf(
                    "transcriptChars" to rawTranscriptText.length.toString(),
                    "transcriptLines" to (rawTranscriptText.count { it == '\n' } + 1).toString(),
                    "semanticTranscriptChars" to transcript.semanticRewriteText.length.toString(),
                ) + transcript.seamTrace.toAttributes() +
                    request.buildSnapshot(
                        nowMs = presenter.clock2(),
                        waitedAfterMs = startedAtMs,
                    ).toStatsMap(),
            )
            // A true result from the gate takes the no-transcript path and skips correction and
            // commit.
            if (VoiceSessionController.gateTranscript(presenter, rawTranscriptText)) {
                presenter.handleNoTranscript(speak = true)
                return
            }

            val correctedTranscript = VoiceSessionController.applyProperNounCorrection(
                presenter = presenter,
                transcript = transcript,
            )
            // The owner token is passed as retryRequestId, and a true result resets the session
            // with reason "retry_processed".
            val retryProcessed = presenter.commitTranscript(
                rawTranscriptText = correctedTranscript.rawStitchedText,
                transcript = correctedTranscript.semanticRewriteText,
                voiceOptions = voiceOptions,
                retryRequestId = ownerToken,
            )
            if (retryProcessed) {
                presenter.reset("retry_processed", null, true)
            }
        }
    }
}
