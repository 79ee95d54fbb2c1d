/*
 * Five reasons a generation can finish; PagePlanDiagnostics stores one of them as finishReason.
 */
package app.asr2;

public enum FinishReason {
    Stop,
    Length,
    ContentFilter,
    Other,
    None
}
