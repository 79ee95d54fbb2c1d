/*
 * Runs one on-device transcription of captured audio and routes the outcome: commit the text
 * locally, report a failure, or hand the same audio to cloud ASR through
 * VoiceSessionController.fallbackToCloud. The provider receives WAV-encoded audio inside the
 * controller's lanveVel context. Cancellation and capture timeout are checked before any result is
 * acted on. Provider failures and gated transcripts go to the cloud only when canUseCloudFallback
 * allows it. Otherwise the input method's scoreTranscript admission decision chooses between
 * rejection, cloud fallback and commit.
 */
package app.asr

import app.asr2.RewriteAsrMetadata
import app.audio.WavEncoder
import app.asr.RecognitionRoute as AsrPhase
import app.ime.ui.SettingsComposables
import app.lanvibex.AdmissionReason
import app.lanvibex.AsrErrorCode
import app.lanvibex.AsrException
import app.lanvibex.LanveVelProviderCandidate
import app.lanvibex.ParsedPrompt
import app.voiceinput.VoiceInputUtils
import app.asr.PendingVoiceRetryAttemptGuard as AsrSession
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

// app.asr.LanveVelTranscribeJob
class LanveVelTranscribeJob(
    private val session: AsrSession?,
    private val controller: VoiceSessionController,
    private val audioData: ByteArray,
    private val request: LanveVelProviderCandidate,
    private val context: ParsedPrompt
) {
    suspend fun transcribe() {
        // A live session is confirmed twice before transcribing.
        if (this.session != null && !this.controller.submitRequest(this.session)) return
        if (this.session != null && !this.controller.submitRequest(this.session)) return
        // Duration comes from the byte count at 32000 bytes per second: 64000 bytes give 2000 ms.
        // Integer division truncates, so 31999 bytes give 0.
        val audioDurationMs = (this.audioData.size.toLong() * 1000) / 32000
        val startMs = this.controller.clock2.nowMs()
        this.controller.transitionTo(AsrPhase.LocalTranscribing)
        this.controller.logEvent(
            "local_asr_request_start",
            mapOf(
                "modelId" to this.request.model.modelId,
                "audioDurationMs" to audioDurationMs.toString(),
                "requiredContextCount" to this.context.requiredTerms.size.toString()
            )
        )
        // A blank language setting is passed to the provider as null.
        val language =
            if (this.controller.settings.asrLanguage.isBlank()) null else this.controller.settings
                .asrLanguage
        val asr = this.controller.lanveVel

        val requestCandidate = this.request
        val audio = this.audioData
        val prompt = this.context
        // Any throwable from WAV encoding or the provider, cancellation included, is captured as a
        // failure. It is inspected only after the cancellation and timeout checks below.
        val result = try {
            Result.success(withContext(asr) {
                requestCandidate.provider.transcribe(WavEncoder.encodeWav(audio), language, prompt.promptHint) as String
            })
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // If the coroutine was cancelled while the provider ran, this throws before anything is
        // logged or committed. A capture timeout reported by the controller ends the job without
        // further handling.
        coroutineContext.ensureActive()
        if (this.controller.checkCaptureTimeout()) return

        val error = result.exceptionOrNull()
        if (error != null) {
            // Cancellation is rethrown rather than treated as an ASR failure, so it never triggers
            // a fallback or an error report.
            if (error is CancellationException) throw error
            this.controller.logEvent(
                "local_asr_request_failed",
                mapOf(
                    "modelId" to this.request.model.modelId,
                    "error" to error::class.java.simpleName
                )
            )
            // Without cloud fallback, an EmptyTranscript error takes the no-transcript path, and
            // any other error is mapped to a user-facing error.
            if (!this.controller.canUseCloudFallback(this.controller.settings)) {
                if (error is AsrException && error.errorCode == AsrErrorCode.EmptyTranscript) {
                    this.controller.handleNoTranscript(true)
                } else {
                    this.controller.reportSaveFailure(
                        VoiceSessionController.Companion.mapAsrError(error)
                    )
                }
                return
            }
            // toLocalFailure supplies the admission and fallback reasons for the metadata.
            // Required-context counts are 0 because no transcript was scored.
            val fallback = VoiceSessionController.toLocalFailure(error)
            this.controller.transitionTo(AsrPhase.FallbackToCloud)
            VoiceSessionController.fallbackToCloud(
                this.controller,
                this.audioData,
                this.context.promptHint,
                RewriteAsrMetadata(
                    "cloud_asr",
                    this.request.model.modelId,
                    "FallbackToCloudAsr",
                    fallback.getAdmissionReason(),
                    0,
                    0,
                    audioDurationMs,
                    (this.controller.clock2.nowMs() - startMs).coerceAtLeast(0L),
                    fallback.getFallbackReason()
                ),
                this.session
            )
            return
        }
        val transcript = result.getOrThrow()
        val endMs = this.controller.clock2.nowMs()
        val latency = (endMs - startMs).coerceAtLeast(0L)
        this.controller.logEvent(
            "local_asr_transcript_ready",
            mapOf(
                "modelId" to this.request.model.modelId,
                "transcriptChars" to transcript.length.toString(),
                "audioDurationMs" to audioDurationMs.toString(),
                "latencyMs" to latency.toString()
            )
        )
        // When gateTranscript returns true, the transcript is treated as empty. It is retried in
        // the cloud with reason EmptyTranscript when allowed, and otherwise goes to the
        // no-transcript path.
        if (VoiceSessionController.gateTranscript(
                this.controller,
                transcript
            )
        ) {
            if (this.controller.canUseCloudFallback(this.controller.settings)) {
                this.controller.transitionTo(AsrPhase.Rejected)
                val metadata = RewriteAsrMetadata(
                    "cloud_asr",
                    this.request.model.modelId,
                    "FallbackToCloudAsr",
                    "EmptyTranscript",
                    0,
                    0,
                    audioDurationMs,
                    latency,
                    "local_empty_transcript"
                )
                VoiceSessionController.fallbackToCloud(
                    this.controller,
                    this.audioData,
                    this.context.promptHint,
                    metadata,
                    this.session
                )
            } else {
                this.controller.handleNoTranscript(true)
            }
            return
        }
        // scoreTranscript is told whether cloud fallback is available and whether the model is a
        // Sherpa-ONNX one. The same transcript can therefore get a different decision under
        // different settings.
        val admission = this.controller.getInputMethod().scoreTranscript(
            transcript,
            SettingsComposables.parseLanguage(this.controller.settings.asrLanguage),
            this.context.promptHint,
            audioDurationMs,
            this.context.requiredTerms,
            this.controller.canUseCloudFallback(this.controller.settings),
            VoiceInputUtils.isSherpaOnnxAsrModel(this.request.model)
        )
        // The decision's enum name is logged and also stored in the metadata for both cloud
        // fallback and local commit.
        val str = admission.decision.name
        val reason = admission.reason
        // The matched count is requiredTermCount minus missing terms, floored at 0: 5 required
        // with 2 missing gives 3. A null reason is logged as Accepted, and a null diagnostic code
        // as an empty string.
        this.controller.logEvent(
            "local_asr_admission",
            mapOf(
                "modelId" to this.request.model.modelId,
                "decision" to str,
                "reason" to (reason?.name ?: "Accepted"),
                "requiredContextMatchedCount" to
                    (admission.quality.requiredTermCount - admission.quality.missingTerms.size)
                        .coerceAtLeast(0)
                        .toString(),
                "requiredContextMissingCount" to admission.quality.missingTerms.size.toString(),
                "diagnosticCode" to (if (admission.diagnosticCode != null) admission.diagnosticCode else "")
            )
        )
        // Branches on the decision's ordinal position, not its name. Ordinal 2 rejects without
        // committing, 1 falls back to the cloud, and 0 commits locally; any other ordinal throws.
        when (admission.decision.ordinal) {
            2 -> {
                this.controller.transitionTo(AsrPhase.Rejected)
                // Both rejection messages use code LOCAL_ASR_NO_COMMIT. The text depends only on
                // whether the reason was RequiredContextMissing.
                this.controller.reportSaveFailure(
                    if (reason == AdmissionReason.RequiredContextMissing) {
                        ErrorInfo(
                            "LOCAL_ASR_NO_COMMIT",
                            "本地转写缺少关键上下文，未提交文本",
                            "请重试，或关闭仅本地转写。"
                        )
                    } else {
                        ErrorInfo(
                            "LOCAL_ASR_NO_COMMIT",
                            "本地转写结果未通过质量校验",
                            "请重试，必要时切回云端 ASR。"
                        )
                    }
                )
                return
            }
            1 -> {
                this.controller.transitionTo(AsrPhase.Rejected)
                // Each admission reason maps to a fallback reason string for the metadata, and a
                // null reason gets a generic value.
                val fallbackReason = when (reason) {
                    null -> "local_admission_fallback"
                    AdmissionReason.RequiredContextMissing -> "required_context_missing"
                    AdmissionReason.TranscriptScorerRejected -> "transcript_scorer_rejected"
                    AdmissionReason.LowConfidenceShortTranscript -> "low_confidence_short_transcript"
                    AdmissionReason.NoisyShortTranscript -> "noisy_short_transcript"
                    AdmissionReason.NoisyMixedScript -> "noisy_mixed_script"
                }
                // This metadata differs from the earlier fallbacks. It takes the audio duration
                // from the admission quality rather than the local estimate, and it records the
                // actual decision name instead of FallbackToCloudAsr.
                val metadata2 = RewriteAsrMetadata(
                    "cloud_asr",
                    this.request.model.modelId,
                    str,
                    reason?.name,
                    (admission.quality.requiredTermCount - admission.quality.missingTerms.size).coerceAtLeast(0),
                    admission.quality.missingTerms.size,
                    admission.quality.audioDurationMs,
                    latency,
                    fallbackReason
                )
                VoiceSessionController.fallbackToCloud(
                    this.controller,
                    this.audioData,
                    this.context.promptHint,
                    metadata2,
                    this.session
                )
                return
            }
            0 -> {
                this.controller.transitionTo(AsrPhase.LocalFirstReady)
                // The text comes from admission.transcript rather than the raw provider result.
                // Inverse text normalization is applied only when lanveVelItnEnabled is set.
                val normalized = VoiceInputUtils.normalizeSpokenText(admission.transcript, this.controller.settings.lanveVelItnEnabled)
                this.controller.logEvent("local_asr_itn", normalized.getCounts())
                val metadata3 = RewriteAsrMetadata(
                    "local_asr",
                    this.request.model.modelId,
                    str,
                    reason?.name,
                    (admission.quality.requiredTermCount - admission.quality.missingTerms.size)
                        .coerceAtLeast(0),
                    admission.quality.missingTerms.size,
                    admission.quality.audioDurationMs,
                    latency,
                    null
                )
                // The normalized text is passed as both text arguments. The controller resets with
                // local_processed only when commitTranscript returns true.
                if (this.controller.commitTranscript(
                        normalized.getText(),
                        normalized.getText(),
                        metadata3,
                        this.session
                    )
                ) {
                    this.controller.reset("local_processed", null, true)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
