package app.history.dao

import app.asr.SessionMode
import app.rewrite.FallbackProvenance
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.rewrite.ValidationStatus

/**
 * One row of the history table: a finished dictation session and what the rewrite did with it. The
 * 53 columns stand in the order of the table, of RoomUpsertAdapter's INSERT and of SessionQueryCallable's
 * row mapping, which all pass them by position.
 */
data class ConfigEntry(
    @JvmField val sessionId: String,
    @JvmField val createdAt: Long,
    @JvmField val packageName: String,
    @JvmField val asrText: String,
    @JvmField val enhancedText: String,
    @JvmField val outputText: String,
    @JvmField val enhancementMode: OutputMode,
    @JvmField val outputFormat: OutputFormat,
    @JvmField val inserted: Boolean,
    @JvmField val copiedFallback: Boolean,
    @JvmField val sessionMode: SessionMode,
    @JvmField val promptStrategy: String,
    @JvmField val cleanV3Policy: String,
    @JvmField val runtimeProfile: String,
    @JvmField val promptVariant: String,
    @JvmField val promptProfile: String,
    @JvmField val styleGuardProfile: String,
    @JvmField val styleGuardApplied: Boolean,
    @JvmField val styleGuardActions: List<String>,
    @JvmField val spokenNumberApplied: Boolean,
    @JvmField val spokenNumberActions: List<String>,
    @JvmField val asrProviderId: String,
    @JvmField val llmProviderId: String,
    @JvmField val actualAsrSource: String,
    @JvmField val lanveVelModelId: String,
    @JvmField val asrAdmissionDecision: String,
    @JvmField val asrAdmissionReason: String,
    @JvmField val asrFallbackReason: String,
    @JvmField val asrAudioDurationMs: Long?,
    @JvmField val asrLatencyMs: Long?,
    @JvmField val rewriteProvenanceVersion: Int?,
    @JvmField val effectivePromptFormat: PromptFormat?,
    @JvmField val detectedOutputLayout: OutputLayout?,
    @JvmField val renderedOutputLayout: OutputLayout?,
    @JvmField val candidateDisposition: AsrAdmissionDecision?,
    @JvmField val metadataValidationStatus: ValidationStatus?,
    @JvmField val p0ValidationStatus: ValidationStatus?,
    @JvmField val paragraphValidationStatus: ValidationStatus?,
    @JvmField val layoutValidationStatus: ValidationStatus?,
    @JvmField val targetValidationStatus: ValidationStatus?,
    @JvmField val rewriteFallbackClass: RewriteFallbackClass?,
    @JvmField val rewriteFallbackProvenance: FallbackProvenance?,
    @JvmField val providerOutputObservationStatus: ObservationStatus?,
    @JvmField val providerOutputLayout: OutputLayout?,
    @JvmField val rewriteSkipReason: MatchCandidate?,
    @JvmField val rewriteSkipAsrFailureCategory: AsrFailureCategory?,
    @JvmField val semanticProfile: String?,
    @JvmField val semanticKey: String?,
    @JvmField val semanticAdoptedArm: String?,
    @JvmField val semanticReason: String?,
    @JvmField val semanticPerceptionMs: Long?,
    @JvmField val semanticPlainMs: Long?,
    @JvmField val semanticOrganizedMs: Long?,
) {
    // The names the history screen and its helpers read (FlowActionCallback, VoiceBridge): the entry
    // id is the sessionId, its text the output falling back to the recognised text, and the
    // provider kind the actual ASR source that the preview/terminal suffix rules check.
    @JvmField val id: String = sessionId
    @JvmField val label: String = outputText
    @JvmField val name: String = asrText
    @JvmField val providerKind: String = actualAsrSource
}
