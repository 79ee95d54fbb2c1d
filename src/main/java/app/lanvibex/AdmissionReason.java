/*
 * Reasons recorded on an admission result, whose reason field may be null.
 */
package app.lanvibex;

public enum AdmissionReason {
    TranscriptScorerRejected,
    NoisyMixedScript,
    RequiredContextMissing,
    LowConfidenceShortTranscript,
    NoisyShortTranscript
}
