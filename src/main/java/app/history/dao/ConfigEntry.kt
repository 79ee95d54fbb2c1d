package app.history.dao

import app.asr.SessionMode
import app.rewrite.FallbackProvenance
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.rewrite.ValidationStatus

/**
 * One row of the history table: a finished dictation session and what the rewrite did with it. The
 * 53 columns stand in the order of the table, of RoomUpsertAdapter's INSERT and of SessionQueryCallable's
 * row mapping, which all pass them by position. The columns after the 23 that a backup carries
 * (HistoryEntryDto) default as the table's columns do.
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
    @JvmField val actualAsrSource: String = "unknown",
    @JvmField val lanveVelModelId: String = "",
    @JvmField val asrAdmissionDecision: String = "",
    @JvmField val asrAdmissionReason: String = "",
    @JvmField val asrFallbackReason: String = "",
    @JvmField val asrAudioDurationMs: Long? = null,
    @JvmField val asrLatencyMs: Long? = null,
    @JvmField val rewriteProvenanceVersion: Int? = null,
    @JvmField val effectivePromptFormat: PromptFormat? = null,
    @JvmField val detectedOutputLayout: OutputLayout? = null,
    @JvmField val renderedOutputLayout: OutputLayout? = null,
    @JvmField val candidateDisposition: AsrAdmissionDecision? = null,
    @JvmField val metadataValidationStatus: ValidationStatus? = null,
    @JvmField val p0ValidationStatus: ValidationStatus? = null,
    @JvmField val paragraphValidationStatus: ValidationStatus? = null,
    @JvmField val layoutValidationStatus: ValidationStatus? = null,
    @JvmField val targetValidationStatus: ValidationStatus? = null,
    @JvmField val rewriteFallbackClass: RewriteFallbackClass? = null,
    @JvmField val rewriteFallbackProvenance: FallbackProvenance? = null,
    @JvmField val providerOutputObservationStatus: ObservationStatus? = null,
    @JvmField val providerOutputLayout: OutputLayout? = null,
    @JvmField val rewriteSkipReason: MatchCandidate? = null,
    @JvmField val rewriteSkipAsrFailureCategory: AsrFailureCategory? = null,
    @JvmField val semanticProfile: String? = null,
    @JvmField val semanticKey: String? = null,
    @JvmField val semanticAdoptedArm: String? = null,
    @JvmField val semanticReason: String? = null,
    @JvmField val semanticPerceptionMs: Long? = null,
    @JvmField val semanticPlainMs: Long? = null,
    @JvmField val semanticOrganizedMs: Long? = null,
) {
    // The names the history screen and its helpers read (FlowActionCallback, VoiceBridge, DeferredAction4's
    // copy): the entry id is the sessionId, its text the output falling back to the recognised text, and the
    // provider kind the actual ASR source that the preview/terminal suffix rules check.
    @JvmField val id: String = sessionId
    @JvmField val label: String = outputText
    @JvmField val value: String = outputText
    @JvmField val name: String = asrText
    @JvmField val providerKind: String = actualAsrSource
}
