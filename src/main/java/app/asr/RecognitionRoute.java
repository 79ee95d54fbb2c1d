/*
 * Lists the four recognition routes in declaration order, which also fixes their ordinal values.
 */
package app.asr;

public enum RecognitionRoute {
    LocalFirstReady,
    LocalTranscribing,
    FallbackToCloud,
    Rejected
}
