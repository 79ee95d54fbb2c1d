/*
 * Six states held by the ASR and LLM fields of DefaultServiceReadinessState.
 */
package app.settings;

public enum RestoreStatus {
    Restoring,
    RestoreFailed,
    ClaimPending,
    PreparedUntested,
    Exhausted,
    Unavailable
}
