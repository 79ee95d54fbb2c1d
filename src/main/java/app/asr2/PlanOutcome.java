/*
 * Ways a page-plan run can end: completion, truncation, limits, timeouts, failures or
 * cancellation.
 */
package app.asr2;

public enum PlanOutcome {
    Complete,
    LengthTruncated,
    RepeatedLine,
    LineLimit,
    CharacterLimit,
    FirstByteTimeout,
    IdleTimeout,
    TotalTimeout,
    HttpFailure,
    TransportFailure,
    InvalidResponse,
    Cancelled
}
