/*
 * Outcome tags for transcript scores: Accepted for a pass, the others name the rejecting check.
 */
package app.lanvibex;

public enum TranscriptRejectReason {
    Accepted,
    LongAudioShortTranscript,
    MalformedAcronymRun,
    MixedScriptToken,
    ProtectedTermFragment,
    TruncatedUtterance;

    TranscriptRejectReason() {
    }
}
